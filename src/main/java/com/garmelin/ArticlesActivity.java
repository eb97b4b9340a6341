/*
 * Shows one day's newspaper edition as swipeable PDF pages. On create it asks the getfree service
 * for a FreeUser record whose start and end dates bound the date picker. It then posts the date,
 * edition type, pager width and two intent extras to getdets_new. The XML answer fills the shared
 * pages list, which the ViewPager adapter (Pager) and the horizontal thumbnail strip (Adapter)
 * both read directly. Each pager page downloads its PDF into the cache directory with a Task and
 * renders it in a PDFView. pos is the current-page index that swipes, the prev and next buttons,
 * strip taps and the edition menu keep in step with the label tv.
 */
package com.garmelin;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Implements getDate so that DatePickerFragment can cast its host activity and hand the picked
 * date back through get().
 */
public class ArticlesActivity extends AppCompatActivity implements getDate {
    /**
     * Row of navigation buttons; pages() hides it while the thumbnail strip is open, and a strip
     * tap shows it again.
     */
    @BindView(R.id.ll_options)
    LinearLayout ll_options;
    @BindView(R.id.iv_prev)
    ImageView iv_prev;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.iv_pages)
    ImageView iv_pages;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.iv_date)
    ImageView iv_date;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    /**
     * Horizontal strip of page labels, shown only after the pages button is pressed.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.pager)
    ViewPager vp;
    @BindView(R.id.tv)
    TextView tv;
    Adapter mAdapter;
    /**
     * Replaced by a new client on every getPdf call; Task downloads use whichever client is
     * current when they run.
     */
    OkHttpClient mOkHttpClient;
    Request mRequest;
    /**
     * Record being built by parse between a pagedetails start tag and its end tag.
     */
    GetPDFByDate page;
    private String url = DcIpAddress.pageDetails + "getdets_new";
    /**
     * Shared list of the current edition's pages. parse clears and refills this same instance, and
     * Pager and Adapter both size themselves from it.
     */
    List<GetPDFByDate> pages;
    WebSettings webSettings;
    /**
     * The getfree window. parse2 also writes this field while it builds each record, and onCreate
     * then sets it to the first record.
     */
    FreeUser serverDate;
    /**
     * Edition date as a yyyy-MM-dd string. It stays null until the getfree answer arrives, and the
     * edition menu refetches only once it is set.
     */
    String date;
    /**
     * Last XML text node seen, shared by all three parsers.
     */
    String text;
    /**
     * Scratch reference to the page being labelled; the pager listener, prev, next and the strip
     * adapter all reassign it.
     */
    private GetPDFByDate getPDFByDate;
    /**
     * Edition type sent to the server: the popup menu sets 1, 2 or 3 for its main, tabloid and
     * sunday items.
     */
    int type = 1;
    String gview="http://docs.google.com/gview?embedded=true&url=";
    private String mURL_getFree=DcIpAddress.subscription+"getfree";
    SimpleDateFormat sdf;
    int width;
    /**
     * Index into pages of the page on screen.
     */
    int pos=0;
    private static String name = "articles";
    AdRequest adRequest;

    /**
     * Loads the layout, binds the views and the ad, and wires the empty strip adapter. It then
     * starts the getfree request, whose answer triggers the first page fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pager);
        // pages must exist before the adapters are attached, since their counts read pages.size().
        pages=new ArrayList<>();
        mOkHttpClient=new OkHttpClient();
        MobileAds.initialize(getApplicationContext(), getString(R.string.appid));
        width=this.getResources().getDisplayMetrics().widthPixels;
        // Binding must come before rv and vp are used below.
        ButterKnife.bind(this);
        AdView mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        rv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        mAdapter=new Adapter();
        rv.setAdapter(mAdapter);
        // This local request shadows the mRequest field, which only getPdf sets.
        Request mRequest = new Request.Builder()
                .url(mURL_getFree)
                .build();
        // OkHttp runs both callbacks on a background thread.
        mOkHttpClient.newCall(mRequest).enqueue(new Callback() {
            // On failure nothing happens: date stays null, so no edition loads and the edition
            // menu fetches nothing.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only the first FreeUser record is kept. This is where serverDate and sdf are
                // first assigned, and date() reads both of them. Without a record the window is
                // unknown and nothing loads, as on a failure.
                List<FreeUser> freeUsers = parse2(response.body().byteStream());
                if (freeUsers.isEmpty()) return;
                serverDate = freeUsers.get(0);
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                date = sdf.format(new Date());
                // type is read here when the answer arrives, so an edition picked from the menu
                // before then is the one fetched first.
                getPdf(date,String.valueOf(type));
            }
        });

    }

    @Override
    public void get(String s) {
        // Called from DatePickerFragment.onDateSet. The edition type currently selected is kept;
        // only the date changes, and the new paper opens on its first page.
        pos=0;
        date=s;
        getPdf(date,String.valueOf(type));
    }

    /**
     * Only logs the screen name held in the name field.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Main", "Setting screen name: " + name);

    }
    /**
     * Posts the request form to getdets_new and, on success, rebuilds the pager and the strip from
     * the parsed pages. The intent must carry string extras ecode and pcode, because OkHttp's
     * FormBody.Builder rejects null values.
     */
    private void getPdf(String date, String type) {
        FormBody.Builder mFormEncodingBuilder = new FormBody.Builder();
        mFormEncodingBuilder.add("date",date);
        mFormEncodingBuilder.add("type",type);
        // The ViewPager's measured width in pixels; it is 0 if the pager has not been laid out
        // yet.
        mFormEncodingBuilder.add("width",String.valueOf(vp.getWidth()));
        mFormEncodingBuilder.add("ecode",getIntent().getStringExtra("ecode"));
        mFormEncodingBuilder.add("publ_code", getIntent().getStringExtra("pcode"));
        HttpLoggingInterceptor logging=new  HttpLoggingInterceptor();
        // BODY level logs each request and response in full.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // In OkHttp a timeout of 0 means no timeout, so calls made with this client wait as long
        // as the server takes.
        mOkHttpClient = new OkHttpClient.Builder().addInterceptor(logging).readTimeout(0, TimeUnit.SECONDS)
                .connectTimeout(0, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS)
                .build();
        mRequest = new Request.Builder()
                .url(url)
                .post(mFormEncodingBuilder.build())
                .build();
        mOkHttpClient.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Toasts must be shown on the UI thread, hence runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ArticlesActivity.this,"Please Try Again Later",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The answer is read here and parsed on the UI thread: parse() clears and refills
                // the shared pages field and returns that same list, so the adapter and pager
                // see the new pages through the field, and no layout finds it half-filled.
                final InputStream in = new ByteArrayInputStream(response.body().bytes());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    pages=parse(in);
                    Log.e("res",""+pages.size());
                    if(pages!=null && pages.size()>0) {
                        // pos is the page to show first. The popup menu and get() reset it to 0
                        // before refetching another edition type or date.
                        getPDFByDate = pages.get(pos);
                        // Label rule used throughout: a non-blank page_display_desc wins,
                        // otherwise the page number is shown. A desc of only spaces trims to
                        // length 0 and falls back to page_no.
                        if(getPDFByDate.getPage_display_desc()!=null && getPDFByDate.getPage_display_desc().trim().length()>0) {
                            tv.setText(getPDFByDate.getPage_display_desc());
                        }else
                        tv.setText(String.valueOf(pages.get(pos).getPage_no()));
                        // A fresh Pager makes the ViewPager drop its old pages and reinstantiate
                        // them from the new pages.
                        vp.setAdapter(new Pager());
                        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                Log.v("pos onSwipe", "" + position);
                                pos = position;
                                getPDFByDate = pages.get(pos);
                                if(getPDFByDate.getPage_display_desc()!=null && getPDFByDate.getPage_display_desc().trim().length()>0) {
                                    tv.setText(getPDFByDate.getPage_display_desc());
                                }else
                                tv.setText(String.valueOf(pages.get(pos).getPage_no()));
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        // The thumbnail strip reads pages directly and needs this to show the
                        // new list.
                        mAdapter.notifyDataSetChanged();
                    }else {
                        // parse() has emptied pages: the pager and the strip drop their old
                        // pages, or their next layout finds them gone.
                        vp.setAdapter(new Pager());
                        mAdapter.notifyDataSetChanged();
                        // Shown when the server returns no pagedetails records or the answer fails
                        // to parse.
                        Toast.makeText(ArticlesActivity.this,"Not Available",Toast.LENGTH_SHORT).show();
                    }
                    }
                });
            }
        });
    }

    /**
     * Inflates menu_main into the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // This case has no body, so it falls through to the superclass like any other item.
            case R.id.action_settings:

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Pull-parses pagedetails records. A pagedetails start tag begins a new record, each child end
     * tag stores the last text seen into the matching field, and the pagedetails end tag appends
     * the record. It returns the pages field itself, not a copy.
     */
    public List<GetPDFByDate> parse(InputStream is) {
        try {
             // Clearing the shared list first means a failed or empty answer leaves pages empty
             // rather than holding the previous edition.
             pages.clear();
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();
            myparser.setInput(is, null);
            int event = myparser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                // getName returns null for text events; tagname is only dereferenced in the tag
                // cases.
                String tagname = myparser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if (tagname.equalsIgnoreCase("pagedetails")) {
                            page = new GetPDFByDate();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Whitespace between tags also lands here, but a field's end tag comes
                        // straight after its own text, so text holds that field's value.
                        text = myparser.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (tagname.equalsIgnoreCase("pagedetails")) {
                            pages.add(page);
                        } else if (tagname.equalsIgnoreCase("page_no")) {
                            // Integer.valueOf throws NumberFormatException on non-numeric text,
                            // and that exception is not caught here.
                            page.setPage_no(Integer.valueOf(text));
                        } else if (tagname.equalsIgnoreCase("page_dets_id")) {
                            page.setPage_dets_id(Integer.valueOf(text));
                        } else if (tagname.equalsIgnoreCase("page_img_path")) {
                            page.setPage_img_path(text);
                        } else if (tagname.equalsIgnoreCase("page_thumb_path")) {
                            page.setPage_thumb_path(text);
                        }
                        else if (tagname.equalsIgnoreCase("section_desc")) {
                            page.setSection_desc(text);
                        } else if (tagname.equalsIgnoreCase("page_pdf_path")) {
                            page.setPage_pdf_path(text);
                        }
                        else if (tagname.equalsIgnoreCase("page_dspimg_path")) {
                            page.setPage_dspimg_path(text);
                        }
                        else if (tagname.equalsIgnoreCase("page_display_desc")) {
                            page.setPage_display_desc(text);
                        }
                        break;

                    default:
                        break;
                }
                event = myparser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pages;
    }

    /**
     * Shows str as a short toast.
     */
    void show_toast(String str) {
        Toast t = Toast.makeText(this, str, Toast.LENGTH_SHORT);
        t.show();
    }

    /**
     * Pull-parses FreeUser records with StartDate and EndDate children, using the same
     * start-record, set-on-end-tag, append-on-close scheme as parse. It returns an empty list when
     * no FreeUser element is present.
     */
    public List<FreeUser> parse2(InputStream is) {
        List<FreeUser> serverDates = new ArrayList<>();
        try {
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();
            myparser.setInput(is, null);
            int event = myparser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String tagname = myparser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if (tagname.equalsIgnoreCase("FreeUser")) {
                            serverDate = new FreeUser();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        text = myparser.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (tagname.equalsIgnoreCase("FreeUser")) {
                            serverDates.add(serverDate);
                        } else if (tagname.equalsIgnoreCase("StartDate")) {
                            serverDate.setStartDate(text);
                        } else if (tagname.equalsIgnoreCase("EndDate")) {
                            serverDate.setEndDate(text);
                        }
                        break;

                    default:
                        break;
                }
                event = myparser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return serverDates;
    }

    @OnClick(R.id.iv_date)
    public void date(View v){
        // The window comes with the getfree answer; until then there is nothing to bound the
        // picker with.
        if (sdf == null || serverDate == null) return;
        DatePickerFragment newFragment = new DatePickerFragment();
        Bundle b=new Bundle();
        try {
            // Both bounds are sent as epoch milliseconds. If either string fails to parse,
            // including a null date that String.valueOf turns into "null", the key is missing and
            // the fragment's getLong reads 0.
            b.putLong("max",sdf.parse(String.valueOf(serverDate.getEndDate())).getTime());
            b.putLong("min",sdf.parse(String.valueOf(serverDate.getStartDate())).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        newFragment.setArguments(b);
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }
    /**
     * Steps back one page, relabels for the new pos, then moves the pager; the first page is the
     * lower limit.
     */
    @OnClick(R.id.iv_prev)
    public void prev(View v){
       if(pos>0){
        pos-=1;
        getPDFByDate = pages.get(pos);
           if (getPDFByDate.getPage_display_desc() != null && getPDFByDate.getPage_display_desc().trim().length() > 0) {
               tv.setText(getPDFByDate.getPage_display_desc());
           } else
               tv.setText(String.valueOf(pages.get(pos).getPage_no()));
        Log.v("post Prev",""+pos);
        // setCurrentItem fires onPageSelected, which sets the same pos and label again.
        vp.setCurrentItem(pos);
    }}
    @OnClick(R.id.iv_next)
    public void next(View v){
        // The label is set for the page at pos, and then pos advances by one, up to the last page.
        if(pos<pages.size()-1) {
        // For example, at pos 2 of 5 pages the label is set for index 2 and pos becomes 3;
        // onPageSelected then relabels for page 3 once the pager moves.
        getPDFByDate = pages.get(pos);
            if (getPDFByDate.getPage_display_desc() != null && getPDFByDate.getPage_display_desc().trim().length() > 0) {
                tv.setText(getPDFByDate.getPage_display_desc());
            } else
                tv.setText(String.valueOf(pages.get(pos).getPage_no()));
        pos += 1;
            Log.v("post Next",""+pos);
        vp.setCurrentItem(pos);
    }}
    /**
     * Opens the edition menu. Each item sets type, resets pos to the first page and refetches for
     * the current date.
     */
    @OnClick(R.id.iv_more)
    public void more(View v){
        PopupMenu mPopupMenu=new PopupMenu(this,iv_more);
        Menu menu=mPopupMenu.getMenu();
        mPopupMenu.getMenuInflater().inflate(R.menu.menu_main2,menu);

        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.main:
                        pos=0;
                        type=1;
                        if(date!=null) {
                            getPdf(date, String.valueOf(type));
                        }
                        break;
                    case R.id.tabloid:
                        type=2;
                        pos=0;
                        if(date!=null) {
                            getPdf(date, String.valueOf(type));
                        }
                        break;
                    case R.id.sunday:
                        type=3;
                        pos=0;
                        if(date!=null) {
                            getPdf(date, String.valueOf(type));
                        }
                        break;
                }

                // The listener reports the click as not consumed.
                return false;
            }
        });
        mPopupMenu.show();
    }

    /**
     * Parses the same FreeUser format as parse2, line for line.
     */
    public List<FreeUser> parse3(InputStream is) {
        List<FreeUser> serverDates = new ArrayList<>();
        try {
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();
            myparser.setInput(is, null);
            int event = myparser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String tagname = myparser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if (tagname.equalsIgnoreCase("FreeUser")) {
                            serverDate = new FreeUser();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        text = myparser.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (tagname.equalsIgnoreCase("FreeUser")) {
                            serverDates.add(serverDate);
                        } else if (tagname.equalsIgnoreCase("StartDate")) {
                            serverDate.setStartDate(text);
                        } else if (tagname.equalsIgnoreCase("EndDate")) {
                            serverDate.setEndDate(text);
                        }
                        break;

                    default:
                        break;
                }
                event = myparser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return serverDates;
    }

    /**
     * Swaps the button row for the thumbnail strip.
     */
    @OnClick(R.id.iv_pages)
    public void pages(View v){
        ll_options.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.iv_home)
    public void home(View v){
        // Leaves the screen the same way as the back key.
        onBackPressed();
    }
    /**
     * Feeds the thumbnail strip from pages. Each item shows the page's display desc or, failing
     * that, position + 1 rather than page_no.
     */
    public class Adapter extends  RecyclerView.Adapter<Adapter.VH>{

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view=getLayoutInflater().inflate(R.layout.simplelist1,parent,false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(final VH holder, int position) {
            // Binding also reassigns getPDFByDate and writes the activity label tv.
            getPDFByDate = pages.get(position);
            if (getPDFByDate.getPage_display_desc() != null && getPDFByDate.getPage_display_desc().trim().length() > 0) {
                holder.tv.setText(getPDFByDate.getPage_display_desc());
            } else
                holder.tv.setText(String.valueOf(position + 1));

            if (getPDFByDate.getPage_display_desc() != null && getPDFByDate.getPage_display_desc().trim().length() > 0) {
                tv.setText(getPDFByDate.getPage_display_desc());
            }else
                tv.setText(String.valueOf(position + 1));
            holder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time, so the index matches the list as
                    // it is when the item is tapped, not when it was bound.
                    vp.setCurrentItem(holder.getAdapterPosition());
                    pos = holder.getAdapterPosition();
                    rv.setVisibility(View.GONE);
                    ll_options.setVisibility(View.VISIBLE);
                    getPDFByDate = pages.get(holder.getAdapterPosition());
                    if (getPDFByDate.getPage_display_desc() != null && getPDFByDate.getPage_display_desc().trim().length() > 0) {
                        tv.setText(getPDFByDate.getPage_display_desc());
                    } else
                        tv.setText(String.valueOf(holder.getAdapterPosition() + 1));
                    // Rebinding every item refreshes all labels after the jump.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }

        /**
         * Holds the label and row views from simplelist1.
         */
        public class VH extends RecyclerView.ViewHolder{
            @BindView(R.id.tv)
            TextView tv;
            @BindView(R.id.ll)
            LinearLayout ll;
            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
    }
    /**
     * Returning false lets the WebView load every URL itself.
     */
    public class MyWeb extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }
    /**
     * Installed on each pager WebView. Like MyWeb it lets the WebView load every URL, and its page
     * callbacks only call through to the superclass.
     */
    public class WebViewC extends WebViewClient{


        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return false;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
    /**
     * Builds one pager page per entry in pages; the view itself is returned as the page key.
     */
    public class Pager extends PagerAdapter{

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view== object;
            }

            @SuppressLint("SetJavaScriptEnabled")
            @Override
            public Object instantiateItem(final ViewGroup container, int position) {
                // R.layout.webview holds a WebView, a ProgressBar and a PDFView for each page.
                View v=getLayoutInflater().inflate(R.layout.webview,container,false);
                WebView wv=v.findViewById(R.id.wv);
                final ProgressBar pb=v.findViewById(R.id.pb);
                // The spinner stays visible until the page's Task finishes loading the PDF.
                pb.setVisibility(View.VISIBLE);
                PDFView pdfView=v.findViewById(R.id.pdfView);
                Log.e("date",pages.get(position).getPage_pdf_path());
                // Each page starts its own download, passing the PDF path and the position, which
                // becomes the cache file name.
                Task task=new Task(pdfView,pb);
                task.execute(pages.get(position).getPage_pdf_path(),String.valueOf(position));
                wv.setWebViewClient(new WebViewC());
                webSettings=wv.getSettings();
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setAppCacheEnabled(true);
                webSettings.setJavaScriptEnabled(true);
                // The same PDF path is also shown through the gview prefix, appended as-is
                // without encoding.
                wv.loadUrl(gview+pages.get(position).getPage_pdf_path());
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The cast requires the root of R.layout.webview to be a RelativeLayout; any other
                // root throws ClassCastException here.
                container.removeView((RelativeLayout) object);
            }
        }
    /**
     * Downloads one page's PDF off the UI thread and then loads it into that page's PDFView. Its
     * parameters are the URL and the position string.
     */
    public class Task extends AsyncTask< String,String,File> {
        PDFView pdfView;
        ProgressBar pb;
        public Task(PDFView pdfView, ProgressBar pb) {
            this.pdfView=pdfView;
            this.pb=pb;
        }
        /**
         * Makes a blocking call with the current client and writes the whole body to
         * cacheDir/<pos>.pdf. Position 3, for example, writes 3.pdf, replacing any earlier file
         * for that position. Any failure, including a non-2xx status, returns null.
         */
        public File downloadFileSync(String downloadUrl, String pos) {
            File file = null;

            try {
                Request request = new Request.Builder().url(downloadUrl).build();

                Response response = mOkHttpClient.newCall(request).execute();

                if (!response.isSuccessful()) {
                    throw new IOException("Failed to download file: " + response);
                }

                file = new File(getCacheDir(), pos+".pdf");

                FileOutputStream fos = new FileOutputStream(file);
                // The whole body is read into memory before it is written.
                fos.write(response.body().bytes());
                fos.close();
            } catch (Exception e) {
                Log.e("ee",e.toString());
                file = null;
            }

            return file;

        }

        @Override
        protected File doInBackground(String... strings) {
            // Runs on the AsyncTask worker thread, so the blocking download does not stall the UI.
            return downloadFileSync(strings[0],strings[1]);
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            Log.e("ee", String.valueOf(file));
            try{
                loadPdf(pdfView, file);
                pb.setVisibility(View.GONE);}
            catch (Exception e){}
        }
    }
    /**
     * Loads the file starting at its first page with double-tap and swipe enabled, then sets
     * fit-to-width, vertical swiping and a maximum zoom of 10 on the view.
     */
    private void loadPdf(PDFView pdfView, File file) {
        pdfView.fromFile(file)
                .enableDoubletap(true)
                .defaultPage(0)
                .swipeHorizontal(true)
                .enableSwipe(true)
                .enableAntialiasing(true)
                .enableAnnotationRendering(false)
                .load();
        pdfView.fitToWidth();
        pdfView.setSwipeVertical(true);
        pdfView.setMaxZoom(10);
    }
    /**
     * Date picker bounded by the getfree window. The chosen date goes back to the host through
     * getDate.get.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        int year1;
        int month1, day1;
        SimpleDateFormat mSimpleDateFormat;
        Date minDate, maxDate;
        getDate mGetDate;
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState)
        {
            // The host activity must implement getDate, or this cast throws ClassCastException.
            mGetDate=(getDate)getActivity();
            // The dialog opens on today's date.
            final Calendar c = Calendar.getInstance();
            year1 = c.get(Calendar.YEAR);
            month1 = c.get(Calendar.MONTH);
            day1 = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog d=new DatePickerDialog(getActivity(), this,
                    year1, month1, day1);
            mSimpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
            // A missing bound reads as 0, which is the epoch.
            minDate=new Date(getArguments().getLong("min"));
            maxDate=new Date(getArguments().getLong("max"));
            // setMinDate and setMaxDate exist from API 11, so older devices get an unbounded
            // picker.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                d.getDatePicker().setMaxDate(getArguments().getLong("max"));
                d.getDatePicker().setMinDate(getArguments().getLong("min"));}
            return d;

        }
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The picker's month is 0-based, hence +1. Month 2 and day 5 give "3" and "5"; the
            // parse accepts single digits, and format writes them back as 03 and 05.
            Log.e("date",year+"-"+(month+1)+"-"+day);
            try {
                Date picked =mSimpleDateFormat.parse(year+"-"+(month+1)+"-"+day);
                // Date.compareTo returns only -1, 0 or 1, so this is an inclusive check: min <=
                // picked <= max. All three are local midnights, so both boundary days pass.
                if (picked.compareTo(minDate) != -1 &&  maxDate.compareTo(picked)!=-1){
                    mGetDate.get(mSimpleDateFormat.format(picked));
                }else{mGetDate.get("No Paper Available");}
                }
            catch (ParseException e1) {
                e1.printStackTrace();
            }

            }

        }
    }
