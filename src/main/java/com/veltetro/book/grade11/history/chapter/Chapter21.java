/*
 * Shows one chapter as a scrollable list of page images with native ads mixed in. onCreate checks
 * connectivity and, if offline, shows a dialog whose button closes the activity. Either way it
 * builds the list of image URL and label pairs, wraps it in ItemsAdapter and starts the Mobile Ads
 * SDK. Only when the SDK reports initialization complete does adsload wrap ItemsAdapter in the
 * native-ad adapter and attach it, with a layout manager, to the RecyclerView, so the list shows
 * nothing until then. The two fields carry the view and the content adapter from onCreate into
 * that callback.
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

public class Chapter21 extends AppCompatActivity {
    /**
     * Set in onCreate before MobileAds.initialize is called, so it is ready when adsload reads it
     * from the completion callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Content adapter that adsload wraps; it is never attached to the RecyclerView directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // When offline the dialog is shown but onCreate does not return, so the list and ad setup
        // below still run behind it; the activity closes only when the user taps Ok. When online
        // the same layout is set a second time.
        if (!isConnected(Chapter21.this)) buildDialog(Chapter21.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Each entry pairs an image URL with a label: ten pages labelled 137Bcc to 146Bcc come
        // first, in display order, then six entries labelled blank that all share one URL.
        final ArrayList<SubjectData> mSubjects = new ArrayList<>();


        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-HNRv1PQ1p8E/XqxeYJHB5gI/AAAAAAAAcTw/RHlndv1ax70fcIDMfg2qRXoG9yaI3mnjQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_137.jpg", "137Bcc"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-oZKXLkZcRJk/XqxeYkY4C4I/AAAAAAAAcT0/8jA3VmUkmfEkkjeXCG7HmGnMcwPpVZCpACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_138.jpg", "138Bcc"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-cEBf828K3NQ/XqxeYt4SkHI/AAAAAAAAcT4/VCxtMb3xkLoAA2wKeoq4g7lsGL_6_6HHQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_139.jpg", "139Bcc"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-cypWcuLogDw/XqxeZqrz1gI/AAAAAAAAcUA/UwrLk4NVeDMQVBCJLXADo6n_NfjS5LozACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_140.jpg", "140Bcc"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-vyO4b8mypK4/XqxeaLr9NDI/AAAAAAAAcUE/fhFMIQGSeYcNaRVKNOVxwp7AuqraJS1JgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_141.jpg", "141Bcc"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-i8wApHpgcm8/XqxeaWqjIRI/AAAAAAAAcUI/bpATiTSrYvU9p1t-rA0Z5FpZGr5TGA3yQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_142.jpg", "142Bcc"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-svRY-9QgKoI/Xqxeaow9JDI/AAAAAAAAcUM/_Ut7SPpdLQEg-auGNBQHSgzx27N5WRmDQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_143.jpg", "143Bcc"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-yhSQvJrG7aM/XqxebMI7PaI/AAAAAAAAcUQ/lIOjZd7drww9MbAb5DOafT-3cZ_aks1XACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_144.jpg", "144Bcc"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-3dyhf8E7soQ/XqxebYhFhII/AAAAAAAAcUU/XV1ePnYl07s4GDc4vw7Bbpbcjg9jeEyDwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_145.jpg", "145Bcc"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-57kR1yHm5yM/Xqxebt_P4kI/AAAAAAAAcUY/J4Klj88R79Mo_tO9ApsMNRQWQBHKzCdCwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_146.jpg", "146Bcc"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));



        // Both assignments come before MobileAds.initialize because its callback calls adsload,
        // which reads both fields.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, mSubjects);

        // The callback logs each mediation adapter's class name, description and latency under the
        // MyApp tag, then calls adsload. If it never fires, no adapter is attached and the list
        // stays empty.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter history: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                adsload();
            }
        });
    }

    /**
     * Runs from the first initialization callback. It starts another initialize with an empty
     * listener and builds the native-ad adapter at once, without waiting for that second callback.
     * The builder takes the ad unit ID from the Native_Advanced_ID string resource, wraps
     * itemsAdapter, and is given the "medium" style and an interval of 2.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID),
                        itemsAdapter, "medium")
                .adItemInterval(2)
                .build();


        //set ads adapter
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // RecyclerView lays out no items without a layout manager, so this call and setAdapter are
        // both needed before anything appears.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when there is an active network that is connected or connecting and, in
     * addition, the Wi-Fi or the mobile network reports connected or connecting. For example, an
     * active network with both Wi-Fi and mobile info null or disconnected gives false. The context
     * is used only to get the ConnectivityManager.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting() || wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
                return true;
            } else return false;
        } else return false;
    }

    /**
     * Returns the builder without showing it, so the caller decides when to call show(). The title
     * is a fixed string and the message comes from the text resource. Ok calls finish() on this
     * activity, not on the passed context.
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
