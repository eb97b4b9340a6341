/*
 * Fetches the states and their editions from the web service, deserializes the XML into
 * ArrayOfState with Simple XML, and shows them in an expandable RecyclerView. Tapping an edition
 * opens ArticlesActivity with that edition's code. onCreate builds an OkHttp client with body
 * logging, shows the progress bar and enqueues the request. The callback runs off the UI thread,
 * so every view change is posted through runOnUiThread. Nested holder and adapter classes render
 * each State as a collapsible parent row and each Edition as a child row; the adapter writes
 * state_code and edition_code back into this activity.
 */
package com.garmelin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.garmelin.models.ArrayOfState;
import com.garmelin.models.Edition;
import com.garmelin.models.State;
import com.garmelin.models.states;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Main extends AppCompatActivity {
    String text;
    /**
     * Built from the shared base URL once, at class load, so later changes to
     * DcIpAddress.pageDetails do not reach it.
     */
    private static String mURL_getStates = DcIpAddress.pageDetails + "getstates";
    private static String mURL_getStatesAndCities = DcIpAddress.statesAndCities + "get_statesandcityes";

    OkHttpClient mOkHttpClient;
    Request mRequest;
    /**
     * Filled by parse, which appends to this list on every call instead of replacing it.
     */
    List<states> states = new ArrayList<>();
    states st;
    /**
     * Set by the response handler to twice the number of states; for example, 5 states gives 10.
     */
    int count = 0;
    ArrayOfState arrayOfState;
    private static String name = "Main";
    Adapter mAdapter;
    /**
     * Overwritten by every parent-row bind, so it holds the code of the row bound most recently,
     * not of the row the user tapped.
     */
    String state_code = "";
    String edition_code = "";
    private String url = DcIpAddress.pageDetails + "getecodebyscode";

    @BindView(R.id.rv) RecyclerView mRecyclerView;
    @BindView(R.id.pb) ProgressBar progressBar;
    AdView mAdView;

    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOkHttpClient = new OkHttpClient();
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so arrayOfState is never null before the response arrives; a
        // successful response replaces the whole object.
        arrayOfState = new ArrayOfState();
        arrayOfState.setState(new ArrayList<State>());
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the full request and response bodies, including the entire XML payload.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // In OkHttp a timeout of zero means no limit, so the call waits until the server answers
        // or the connection fails.
        mOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .readTimeout(0, TimeUnit.SECONDS)
                .connectTimeout(0, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS)
                .build();
        mRequest = new Request.Builder().url(mURL_getStatesAndCities).build();
        progressBar.setVisibility(View.VISIBLE);
        // enqueue runs the request on OkHttp worker threads and invokes the callback there, never
        // on the UI thread.
        mOkHttpClient.newCall(mRequest).enqueue(new Callback() {
            @Override public void onFailure(Call call, IOException e) {
                // Views may only be touched on the UI thread, so hiding the progress bar and
                // showing the toast are posted back to it.
                Main.this.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(Main.this, "Please Try Again Later", Toast.LENGTH_SHORT)
                                .show();
                    }
                });
            }

            @Override public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it; the body cannot be read
                // a second time.
                String res = response.body().string();
                Log.e("res", res);
                // Persister maps the XML onto the annotated ArrayOfState model; a mismatch throws
                // and is only logged in the catch below.
                Serializer mSerializer = new Persister();
                try {
                    arrayOfState = mSerializer.read(ArrayOfState.class, res);
                    count = arrayOfState.getState().size() + arrayOfState.getState().size();
                    Log.e("data", arrayOfState.getState().size() + "si");
                    Main.this.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            progressBar.setVisibility(View.GONE);
                            // The adapter receives the same list object that arrayOfState holds.
                            mAdapter = new Adapter(Main.this, arrayOfState.getState());

                            mRecyclerView.setAdapter(mAdapter);
                        }
                    });
                } catch (Exception e) {
                    Log.e("err", e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    @Override protected void onResume() {
        super.onResume();
        Log.i("Main", "Setting screen name: " + name);
    }

    private void getDeviceAd() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("ACC8856B7BC8CE4ACF0CFAAC37F1A3CF")

                .build();
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Walks the XML events once: each opening states tag starts a new states object, and the
     * matching closing tag appends it to the list. Text is held in the text field until a child's
     * end tag passes it to the matching setter, so for a state_code element containing X1, the
     * value X1 is set when the closing state_code tag is read. Tag names match regardless of case.
     * On a parser or IO error the trace is printed and the entries gathered so far are returned.
     */
    public List<states> parse(InputStream is) {

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            // A null encoding tells the parser to detect the encoding from the stream itself.
            parser.setInput(is, null);
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {

                // getName returns null for TEXT events, but tagname is only read in the tag cases.
                String tagname = parser.getName();
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (tagname.equalsIgnoreCase("states")) {
                        // start a new state entry
                        st = new states();
                    }
                    break;
                case XmlPullParser.TEXT:
                    // An empty element produces no TEXT event, so its setter receives whatever
                    // text was seen last.
                    text = parser.getText();
                    break;

                case XmlPullParser.END_TAG:
                    if (tagname.equalsIgnoreCase("states")) {
                        // state entry complete, add it to the list
                        states.add(st);
                    } else if (tagname.equalsIgnoreCase("state_code")) {
                        // Assumes a states start tag came earlier, so st is not null.
                        st.setState_code(text);
                    } else if (tagname.equalsIgnoreCase("state_desc")) {
                        st.setState_desc(text);
                    } else if (tagname.equalsIgnoreCase("state_imgpath")) {
                        st.setState_imgpath(text);
                    } else if (tagname.equalsIgnoreCase("publ_code")) {
                        st.setPubl_code(text);
                    }
                    break;
                default:
                    break;
                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return states;
    }

    public class StateParentViewHolder extends ParentViewHolder {

        private static final float INITIAL_POSITION = 0.0f;
        private static final float ROTATED_POSITION = 180f;

        /**
         * setRotation exists only from API 11, so on older devices the arrow is never rotated.
         */
        private final boolean HONEYCOMB_AND_ABOVE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

        public TextView mStateTitleTextView;
        public ImageButton mParentDropDownArrow;

        public StateParentViewHolder(View itemView) {
            super(itemView);
            mStateTitleTextView = itemView.findViewById(R.id.parent_list_item_crime_title_text_view);
            mParentDropDownArrow = itemView.findViewById(R.id.parent_list_item_expand_arrow);
        }

        /**
         * Rotates the drop-down arrow to match the expanded state.
         * @param expanded true if currently expanded, false if currently collapsed
         */
        @Override
        @SuppressLint("NewApi")
        public void setExpanded(boolean expanded) {
            super.setExpanded(expanded);
            if (!HONEYCOMB_AND_ABOVE) {
                return;
            }

            if (expanded) {
                // A 180 degree rotation makes the arrow point the other way while the row is
                // expanded.
                mParentDropDownArrow.setRotation(ROTATED_POSITION);
            } else {
                mParentDropDownArrow.setRotation(INITIAL_POSITION);
            }
        }
    }

    public class EditionChildViewHolder extends ChildViewHolder {

        public TextView mEditionText;

        public EditionChildViewHolder(View itemView) {
            super(itemView);
            mEditionText = itemView.findViewById(R.id.tv);
        }
    }

    /**
     * The expandable adapter flattens each parent's child list into rows and calls the parent or
     * child bind method by row type. Here the parents are State objects and the children are
     * Edition objects.
     */
    public class Adapter extends ExpandableRecyclerAdapter<StateParentViewHolder, EditionChildViewHolder> {
        private LayoutInflater mInflater;

        public Adapter(Context context, List<State> itemList) {
            // The list items are handed over as parent list items; onBindParentViewHolder casts
            // each one back to State.
            super(itemList);
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public StateParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
            View view = mInflater.inflate(R.layout.crime_parent, parentViewGroup, false);
            return new StateParentViewHolder(view);
        }

        @Override
        public EditionChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
            View view = mInflater.inflate(R.layout.simplelist, childViewGroup, false);
            return new EditionChildViewHolder(view);
        }

        @Override
        public void onBindParentViewHolder(StateParentViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
            State state = (State) parentListItem;
            state_code = state.getSate_code();
            parentViewHolder.mStateTitleTextView.setText(state.getState_name());
            // Registers the adapter so that taps on the parent row expand or collapse it.
            parentViewHolder.setParentListItemExpandCollapseListener(this);
        }

        @Override
        public void onBindChildViewHolder(EditionChildViewHolder childViewHolder, int position, Object childListItem) {

            final Edition edition = (Edition) childListItem;
            childViewHolder.mEditionText.setText(edition.getEdesc());
            // A new listener is set on every bind, so a recycled row always opens the edition it
            // currently shows.
            childViewHolder.mEditionText.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    edition_code = edition.getEcode();
                    Intent i = new Intent(Main.this, ArticlesActivity.class);
                    // If an ArticlesActivity is already in the task, the activities above it are
                    // closed rather than a second copy being stacked.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // ArticlesActivity receives the edition code under ecode and a fixed
                    // publication code under pcode.
                    i.putExtra("ecode", edition.getEcode());
                    i.putExtra("pcode", "DC");
                    startActivity(i);
                }
            });
        }
    }
}
