package com.garmelin.models;

import static org.junit.Assert.assertEquals;

import com.garmelin.ArticlesActivity;
import com.garmelin.FreeUser;
import com.garmelin.Main;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simpleframework.xml.core.Persister;

/** The public parsers. */
@RunWith(RobolectricTestRunner.class)
public class ParseTest {
    private static final String STATES = "<NewDataSet>"
            + "<states><state_code>TS</state_code><state_desc>Telangana</state_desc>"
            + "<state_imgpath>ts.png</state_imgpath><printorder>2</printorder><publ_code>DC</publ_code></states>"
            + "<states><state_code>AP</state_code><state_desc>Andhra Pradesh</state_desc>"
            + "<state_imgpath>ap.png</state_imgpath><publ_code>DC</publ_code></states>"
            + "</NewDataSet>";

    private static ByteArrayInputStream in(String xml) {
        return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void statesListReadByMainParseAndByTheDataSetModels() throws Exception {
        List<states> parsed = new Main().parse(in("<?xml version=\"1.0\"?>" + STATES));
        List<states> modelled = new Persister()
                .read(DataSet.class, "<DataSet><diffgr>" + STATES + "</diffgr></DataSet>")
                .getDiffgr().getNewDataSet().getStates();
        for (List<states> list : List.of(parsed, modelled)) {
            assertEquals(2, list.size());
            assertEquals("TS", list.get(0).getState_code());
            assertEquals("Telangana", list.get(0).getState_desc());
            assertEquals("ts.png", list.get(0).getState_imgpath());
            assertEquals("DC", list.get(0).getPubl_code());
            assertEquals("Andhra Pradesh", list.get(1).getState_desc());
        }
        assertEquals(2, modelled.get(0).getPrintorder());
    }

    @Test
    public void freeUserRecordsReadByParse2AndParse3() {
        String xml = "<ArrayOfFreeUser><FreeUser><StartDate>2026-12-01</StartDate><EndDate>2026-12-07</EndDate>"
                + "</FreeUser><FreeUser><StartDate>2026-11-01</StartDate><EndDate>2026-11-30</EndDate></FreeUser>"
                + "</ArrayOfFreeUser>";
        ArticlesActivity reader = new ArticlesActivity();
        for (List<FreeUser> users : List.of(reader.parse2(in(xml)), reader.parse3(in(xml)))) {
            assertEquals(2, users.size());
            assertEquals("2026-12-01", users.get(0).getStartDate());
            assertEquals("2026-12-07", users.get(0).getEndDate());
            assertEquals("2026-11-30", users.get(1).getEndDate());
        }
    }
}
