/*
 * Runs the next chapter's page list in the same way: one scrolling RecyclerView of page images,
 * with native ads mixed in once the Mobile Ads SDK has started. The connection check and its
 * dialog run before the list is built. The page adapter lives in a field so the asynchronous
 * initialization callback can later hand it to adsload. The list stays without an adapter until
 * that callback fires, so the order of steps in onCreate matters.
 */
package com.veltetro.book.grade11.history.chapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.veltetro.book.grade11.history.R;
import com.veltetro.book.grade11.history.ad_recyvlerview.AdmobNativeAdAdapter;

import java.util.ArrayList;
import java.util.Map;

public class Chapter9 extends AppCompatActivity{
    /**
     * Found in onCreate; adsload later sets both its adapter and its LinearLayoutManager.
     */
    private RecyclerView mRecyclerView;
    /**
     * Shared between onCreate and the ads callback. It must hold the adapter before initialization
     * completes, or adsload would wrap null.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        {
            // When offline, the dialog appears but setup goes on underneath it. Pressing Ok ends
            // the activity through finish().
            if (!isConnected(Chapter9.this)) buildDialog(Chapter9.this).show();
            else {
                setContentView(R.layout.chapter_main);
            }
        }
        // Eight page entries labelled 55Bcc to 62Bcc, continuing from Chapter8's last label 54Bcc,
        // then six repeated blank entries at the end.
        ArrayList<SubjectData> li=new ArrayList<SubjectData>();




        li.add(new SubjectData("https://1.bp.blogspot.com/-bjtDxaVtNz0/XqxfGnHRsbI/AAAAAAAAcbQ/iGLU7TZYouIBUOjdCm2FB6ephoqxC66pwCLcBGAsYHQ/s320" +
                "0/New%2BDoc%2B2020-02-17%2B16.33.46_55.jpg","55Bcc"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-W39FayvZoTQ/XqxfHN6qwhI/AAAAAAAAcbU/JVJF3BhKT5whBS-W_ScRhyLcg7JQgravACLcBGAsYHQ/s320" +
                "0/New%2BDoc%2B2020-02-17%2B16.33.46_56.jpg","56Bcc"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-Ihd0wepqw3I/XqxfHniPW-I/AAAAAAAAcbY/dvEXvdWK30QvaCO1sE80il2wOo5BS7E5gCLcBGAsYHQ/s320" +
                "0/New%2BDoc%2B2020-02-17%2B16.33.46_57.jpg","57Bcc"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-YT_tk4_klRI/XqxfHou4AZI/AAAAAAAAcbc/lKbbXvF9S4Yzwo9kddtHC_sOWrqs1mSoACLcBGAsYHQ/s320" +
                "0/New%2BDoc%2B2020-02-17%2B16.33.46_58.jpg","58Bcc"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-6woDATm7HiQ/XqxfIPtaasI/AAAAAAAAcbg/EygjeHOMX-UzszVHHTCcB1jRVRNYUqUIwCLcBGAsYHQ/s320" +
                "0/New%2BDoc%2B2020-02-17%2B16.33.46_59.jpg","59Bcc"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-p9BA7AwEA3c/XqxfI4b3zoI/AAAAAAAAcbk/N0YdxQAtD0gkS5Uw2jFcdeHZzRqETvCkgCLcBGAsYHQ/s320" +
                "0/New%2BDoc%2B2020-02-17%2B16.33.46_60.jpg","60Bcc"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-A1kp93gVuJ8/XqxfJHvDdvI/AAAAAAAAcbs/uVXT6OT61UoLJS7zTEe7FV5SOG66UxX_gCLcBGAsYHQ/s320" +
                "0/New%2BDoc%2B2020-02-17%2B16.33.46_61.jpg","61Bcc"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-L4xj3C8VaRM/XqxfJyftBiI/AAAAAAAAcbw/sfzFYRwgeEsL43yLXRLdE5ahSh4udhCRQCLcBGAsYHQ/s320" +
                "0/New%2BDoc%2B2020-02-17%2B16.33.46_62.jpg","62Bcc"));





        li.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7" +
                "WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7" +
                "WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7" +
                "WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7" +
                "WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7" +
                "WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7" +
                "WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter9.this,li);
        // The callback runs after SDK startup, and only then does the list get attached, so the
        // screen is empty until that point.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Reads the adapter status map and logs one debug line per adapter class under
                // MyApp. This has no effect on display; adsload is called afterwards.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter history: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                adsload();
            }});
    }

    private void adsload() {
        // This second initialize call has an empty listener. The code after it does not depend on
        // that listener and runs at once.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Builds the ad-wrapping adapter from the native ad unit id string resource, itemsAdapter,
        // the style medium and an interval of 2. The RecyclerView receives this wrapper, so the
        // page list is reached only through it.
        AdmobNativeAdAdapter adapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),itemsAdapter,"medium")
                        .adItemInterval(2)
                        .build();

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter9.this));

    }
    /**
     * Needs two conditions: an active network that is connected or connecting, and wifi or mobile
     * reporting connected or connecting. For example, an active connection of another type while
     * wifi and mobile are both down returns false, and so does a null active network.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        //should check null because in airplane mode it will be null
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Hands back an unshown builder for the caller to show(). The positive button ends this
     * activity through finish(); the title is a fixed string and the body comes from
     * R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
            }
        });
        return builder;

    }
}
