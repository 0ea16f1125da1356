/*
 * Shows a chapter as a RecyclerView list built from fixed image links and titles, with ad items
 * supplied through AdmobNativeAdAdapter. onCreate first runs isConnected and, when it returns
 * false, shows the dialog from buildDialog, whose only button closes the activity; the rest of
 * onCreate still runs either way. It then builds the SubjectData list, wraps it in an ItemsAdapter
 * held in a field, and starts the Mobile Ads SDK. Only that SDK's completion callback calls
 * adsload, which attaches the wrapped adapter and a layout manager, so the list is empty until the
 * callback arrives.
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

public class Chapter11 extends AppCompatActivity {
    // Defining Variables
    private RecyclerView mRecyclerView;
    /**
     * Set in onCreate before MobileAds.initialize is called, so adsload, which runs only from that
     * call's callback, always finds it assigned.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        //check connect internet if have show else show dialog
        if (!isConnected(Chapter11.this))
            buildDialog(Chapter11.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        //data source in here with link and title
        ArrayList<SubjectData> data = new ArrayList<>();

        // Six entries in a fixed order, each pairing an image URL with its title; nothing else
        // supplies this chapter's content.
        data.add(new SubjectData("https://1.bp.blogspot.com/-4JW_HWk0mjw/XqxfM-oO-8I/AAAAAAAAccQ/ULpmO9MYkx4gMaqMUlMI45IBWmIsp8x9wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_69.jpg", "69Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-Yc9fjNRnswE/XqxfNaBxpSI/AAAAAAAAccU/-Yllbw2wCd8oGyeLXGL3g9-ijMrFWfT-gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_70.jpg", "70Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-OoXvMjlOVPM/XqxfN5HnziI/AAAAAAAAccY/NwO3FPZoQ48yfshXAMLTU95AI6_irEVDACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_71.jpg", "71Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-elRCXuXy-xs/XqxfOqm3DNI/AAAAAAAAccc/uL6xkrZL6c0Zs90TFRZMeU5cG7paTZ41QCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_72.jpg", "72Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-a3xQt3RZNEA/XqxfOkCw7UI/AAAAAAAAccg/BDJ0BeGPof0PbzOGB0zDm5JQp0tefajIACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_73.jpg", "73Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-vKAMJMCmi7I/XqxfPLj3rhI/AAAAAAAAcck/KVyPDA5vrWoY8Qrz1_za1fCm_LiSCCaPgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_74.jpg", "74Bcc"));

        // Six more entries repeat one URL with the title "blank", bringing the list to twelve
        // SubjectData items.
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Getting reference of recyclerView
        mRecyclerView = findViewById(R.id.recycler_view);
        //Adapter constuctor
        itemsAdapter = new ItemsAdapter(Chapter11.this, data);
        // Runs once the SDK reports its start-up status; it is the only caller of adsload, so if
        // it never fires the RecyclerView keeps no adapter.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs one line per mediation adapter; each key is taken from the map's own key
                // set, so the get below finds a value.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter history: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Start loading ads here...
                adsload();
            }
        });
    }

    /**
     * Wraps itemsAdapter using the ad unit id from the Native_Advanced_ID string resource, the
     * style "medium" and an interval of 2, then puts the result on the view.
     */
    private void adsload() {
        // This listener is empty; the code below runs right after the call returns, without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Getting reference to Admob Unified recyclerView Adapter
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        // Adding the Ad Native Adapter
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // LinearLayoutManager with only a context gives a vertical list; nothing is laid out until
        // the view has both an adapter and a layout manager.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter11.this));

    }

    //check conection Internet
    public boolean isConnected(Context context) {
        // Returns true only when two tests pass: an active network exists and is connected or
        // connecting, and the Wi-Fi or mobile entry is too. With no network, getActiveNetworkInfo
        // gives null, so false; with Wi-Fi up, both tests pass, so true. An active network of
        // another type while both entries are down yields false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    //method dialog show when not have conection internet
    public AlertDialog.Builder buildDialog(Context c) {
        //return alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closing the activity is the button's only action, so Ok leaves this screen.
                finish();
            }
        });
        // Returned unshown; onCreate calls show on it, and each call creates a new builder.
        return builder;
    }
}
