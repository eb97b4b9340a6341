package com.garmelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.EpaperServer;

/** The reader against the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesActivityTest {
    private ArticlesActivity reader;

    @Before
    public void startServer() throws Exception {
        EpaperServer.start();
    }

    @After
    public void stopServer() {
        EpaperServer.stop();
    }

    /** Opens the reader as Main does for that edition. */
    private void launch(String ecode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticlesActivity.class)
                .putExtra("ecode", ecode).putExtra("pcode", "DC");
        reader = Robolectric.buildActivity(ArticlesActivity.class, intent).setup().get();
    }

    /** Opens the reader and waits for today's pages. */
    private void open(String ecode) {
        launch(ecode);
        Idle.until("today's pages", () -> reader.vp.getAdapter() != null);
    }

    private void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs an action that reloads the paper, and waits for the new pager. */
    private void reload(Runnable action) {
        PagerAdapter before = reader.vp.getAdapter();
        action.run();
        Idle.until("the reload", () -> reader.vp.getAdapter() != before);
    }

    private void assertPage(int position, String label) {
        assertEquals(position, reader.vp.getCurrentItem());
        assertEquals(label, reader.tv.getText().toString());
    }

    private void pickDate(LocalDate date) {
        click(reader.iv_date);
        ArticlesActivity.DatePickerFragment picker = (ArticlesActivity.DatePickerFragment)
                reader.getSupportFragmentManager().findFragmentByTag("datePicker");
        LocalDate today = LocalDate.now();
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        assertEquals(millis(today.minusDays(6)), dialog.getDatePicker().getMinDate());
        assertEquals(millis(today), dialog.getDatePicker().getMaxDate());
        picker.onDateSet(null, date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
    }

    private static long millis(LocalDate date) {
        return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private void chooseType(int position) {
        click(reader.iv_more);
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, position, 0);
    }

    @Test
    public void todaysPaperShowsEachPageFromItsDownloadedPdf() throws Exception {
        open("HYD");
        assertPage(0, "Front Page");
        assertEquals(4, reader.vp.getAdapter().getCount());
        assertEquals(4, reader.rv.getAdapter().getItemCount());
        for (int i = 0; i < reader.vp.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) reader.vp.getChildAt(i);
            PDFView pdfView = page.findViewById(R.id.pdfView);
            Idle.until("a page's PDF", () -> pdfView.getFile() != null);
            File file = pdfView.getFile();
            int position = Integer.parseInt(file.getName().replace(".pdf", ""));
            assertEquals(new File(reader.getCacheDir(), position + ".pdf"), file);
            String path = "http://apps.epaper.example/pdf/HYD/" + LocalDate.now() + "/1/" + (position + 1) + ".pdf";
            assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII)
                    .contains("(HYD " + LocalDate.now() + " Main page " + (position + 1) + ")"));
            WebView web = page.findViewById(R.id.wv);
            assertEquals(reader.gview + path, shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void prevNextAndSwipesMoveOnePageAndKeepTheLabel() {
        open("HYD");
        click(reader.iv_next);
        assertPage(1, "2");
        click(reader.iv_next);
        assertPage(2, "City");
        click(reader.iv_prev);
        assertPage(1, "2");
        reader.vp.setCurrentItem(3);
        assertPage(3, "Sports");
        click(reader.iv_next);
        assertPage(3, "Sports");
        click(reader.iv_prev);
        assertPage(2, "City");
    }

    @Test
    public void aThumbnailGoesToItsPageAndHidesTheStrip() {
        open("HYD");
        click(reader.iv_pages);
        assertEquals(View.GONE, reader.ll_options.getVisibility());
        assertEquals(View.VISIBLE, reader.rv.getVisibility());
        Idle.until("the thumbnails", () -> reader.rv.getChildCount() == 4);
        click(reader.rv.getChildAt(2).findViewById(R.id.tv));
        assertPage(2, "City");
        assertEquals(View.GONE, reader.rv.getVisibility());
        assertEquals(View.VISIBLE, reader.ll_options.getVisibility());
        click(reader.iv_prev);
        assertPage(1, "2");
    }

    @Test
    public void aDateInsideTheFreeWindowReloadsAndOneOutsideIsNotAvailable() throws Exception {
        open("HYD");
        reader.vp.setCurrentItem(3);
        reload(() -> pickDate(LocalDate.now().minusDays(1)));
        assertPage(0, "Front Page");
        assertTrue(reader.pages.get(0).getPage_pdf_path().contains("/" + LocalDate.now().minusDays(1) + "/1/"));
        click(reader.iv_next);
        assertPage(1, "2");

        EpaperServer.stop();
        pickDate(LocalDate.now());
        Idle.until("the failure", () -> "Please Try Again Later".equals(ShadowToast.getTextOfLatestToast()));

        EpaperServer.start();
        pickDate(LocalDate.now().plusDays(1));
        while (reader.mOkHttpClient.dispatcher().runningCallsCount() > 0) Thread.sleep(10);
        // A layout that comes while the answer is in must still find the pages the pager holds.
        reader.vp.requestLayout();
        reader.vp.measure(View.MeasureSpec.makeMeasureSpec(reader.vp.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(reader.vp.getHeight(), View.MeasureSpec.EXACTLY));
        Idle.until("Not Available", () -> "Not Available".equals(ShadowToast.getTextOfLatestToast()));
        click(reader.iv_pages);
        Idle.until("a layout of the emptied pager and strip", () -> !reader.vp.isLayoutRequested());
    }

    @Test
    public void theDateButtonWaitsForTheFreeWindow() {
        EpaperServer.stop();
        launch("HYD");
        click(reader.iv_date);
        assertNull(reader.getSupportFragmentManager().findFragmentByTag("datePicker"));
    }

    @Test
    public void tabloidAndSundayReloadTheirTypeFromTheFirstPage() {
        open("VJA");
        click(reader.iv_next);
        click(reader.iv_next);
        assertPage(2, "3");
        reload(() -> chooseType(1));
        assertPage(0, "Tabloid Cover");
        assertTrue(reader.pages.get(0).getPage_pdf_path().endsWith("/2/1.pdf"));
        reload(() -> chooseType(2));
        assertPage(0, "1");
        assertEquals(2, reader.vp.getAdapter().getCount());
        assertTrue(reader.pages.get(1).getPage_pdf_path().endsWith("/3/2.pdf"));
    }

    @Test
    public void homeGoesBackToTheStateList() {
        open("HYD");
        click(reader.iv_home);
        assertTrue(reader.isFinishing());
    }

    @Test
    public void theOptionsMenuHoldsSettings() {
        open("HYD");
        assertEquals("Settings", shadowOf(reader).getOptionsMenu().findItem(R.id.action_settings).getTitle());
    }
}
