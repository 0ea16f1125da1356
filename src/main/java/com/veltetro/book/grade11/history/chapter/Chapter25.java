/*
 * Presents a chapter's page images as a scrolling list with native ads interleaved. onCreate shows
 * a closing dialog when there is no Wi-Fi or mobile connection, yet still fills image-URL and
 * label pairs into ItemsAdapter and starts the mobile ads SDK. The SDK's completion callback calls
 * adsload, which wraps ItemsAdapter in the ad adapter and sets it on the RecyclerView with a
 * vertical layout manager. Before that, the list shows nothing.
 */
package com.veltetro.book.grade11.history.chapter;

import android.annotation.SuppressLint;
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

public class Chapter25 extends AppCompatActivity {

    /**
     * Read by adsload from inside the SDK callback, so it has to be found in the layout before
     * initialization starts.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Checked once at creation; a connection lost later is not detected here, and the dialog
        // does not halt the code below.
        if (!isConnected(Chapter25.this)){
            buildDialog(Chapter25.this).show();
        }else {
            setContentView(R.layout.chapter_main);
        }

        // Holds 12 items in all: 6 page images labeled 167Bcc to 172Bcc at positions 0 to 5,
        // followed by 6 entries reusing one blank image and label at positions 6 to 11.
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        //add image url and text on display item
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-Cm2imxjNxoc/XqxekpPzXaI/AAAAAAAAcV8/G296dkitsoABYFoqWKJtWCkAKlgBqB62ACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_167.jpg","167Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-VuWYEpYIGUg/Xqxek6IWRNI/AAAAAAAAcWA/RUn9bBW92A02nsA5tw1uchTMeC7uBFLCwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_168.jpg","168Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-z5as-zkEA2k/XqxelRLRieI/AAAAAAAAcWE/PE1wsx3Be7AZucPr_jnFDPN2J3Bl9KtLgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_169.jpg","169Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-uLi7nKhJi9c/Xqxel4EFcjI/AAAAAAAAcWM/xG9gYJFVbRAIsAVgA8CnzrjWLwpEYAIEACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_170.jpg","170Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-DNj1mmS381k/XqxemRZ-lII/AAAAAAAAcWQ/JbhV9vhmCfQ7B4LhGNqmAafUb0bC0XhkACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_171.jpg","171Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-I4oP3uA0jHc/Xqxem7ZMYQI/AAAAAAAAcWU/vsjwumAsJOQj8kg34xs7EcVN8HuBRUPKwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_172.jpg","172Bcc"));
        // The six blank rows follow the last page, and each is a separate item passed to the
        // adapter.
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectData);

        // Completion is asynchronous: onCreate returns before this listener runs, and the list
        // gets its adapter only when adsload is called from it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Each reported adapter's name, description and latency goes to the debug log
                // under MyApp and nowhere else.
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

    private void adsload() {
        // No code waits on this call's listener, which is empty; the wrapper below is created as
        // soon as initialize returns.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // The builder receives the ad unit ID string resource, itemsAdapter as the content source,
        // the layout name "medium" and an interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        // The wrapper, not itemsAdapter, is what the RecyclerView draws from.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    //*--------------------- Check internet connection  ---------------*//
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =  (ConnectivityManager) context. getSystemService (Context. CONNECTIVITY_SERVICE );
        // Lint's permission check is suppressed for this call only.
        @SuppressLint("MissingPermission") NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        // Both steps must pass: an active network that is connected or connecting, then a Wi-Fi or
        // mobile network that is too. For example, an active network while Wi-Fi and mobile both
        // report null or disconnected returns false.
        if (netInfo != null && netInfo.isConnectedOrConnecting()){
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile!=null&&mobile.isConnectedOrConnecting()) || (wifi!=null&& wifi.isConnectedOrConnecting())) return true;
            else return false;
        }else {
            return  false;
        }
    }

    public AlertDialog.Builder buildDialog(Context c) {

        // The title is a fixed string, and the message is the text string resource.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Finishes Chapter25 regardless of which Context built the dialog.
                Chapter25.this.finish();
            }
        });
        return builder;
    }
}
