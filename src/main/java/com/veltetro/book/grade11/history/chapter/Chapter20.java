/*
 * Lists the page images of one chapter in a RecyclerView with AdMob native ads mixed in, and shows
 * a warning dialog when neither Wi-Fi nor mobile data is connected or connecting. Control runs
 * from onCreate, which fills a hard-coded list and creates ItemsAdapter, into the Mobile Ads
 * initialization callback. That callback calls adsload, which wraps the content adapter in
 * AdmobNativeAdAdapter and attaches it. itemsAdapter is the one piece of state shared between the
 * two steps, and it must be set before the callback fires.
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

public class Chapter20 extends AppCompatActivity {
    //recycler view
    private RecyclerView mRecyclerView;
    /**
     * Holds the content-only adapter; the RecyclerView never receives it directly, only through
     * the ad wrapper made in adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before findViewById runs further down, and this call
        // provides it whether or not the device is online.
        setContentView(R.layout.chapter_main);

        // Check internet connection
        if (!isConnected(this)){
            // Showing the dialog returns at once, so list building and ad initialization below
            // still run while the user is offline.
            buildDialog(this).show();
        }else {
            setContentView(R.layout.chapter_main);
        }

        //recycle view
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();
        // Pages 129 to 136 of the book, each given as an image URL plus a label; the adapter
        // receives them in this order.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-d6Usq2EtV4I/XqxeTZA66KI/AAAAAAAAcTM/NhtdFNuRLtMYXc6Ul3IoifS1UiS-UiXHgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_129.jpg","129Bcc"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/--sc2hm4mOjo/XqxeT4Yg13I/AAAAAAAAcTU/VpqvdTiuia8xNS6bnabVnDmM7auIcxcDACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_130.jpg","130Bcc"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-16XIjhihvR0/XqxeVMf4BWI/AAAAAAAAcTY/NOpahC2ioN8Xs4TocOfy2PNl9xlXy-4sgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_131.jpg","131Bcc"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-iOXXX8dtF50/XqxeVaNr2kI/AAAAAAAAcTc/7lXCdWGtH6AaLjL3mOU4vCDGdvPOto1-QCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_132.jpg","132Bcc"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-gdJ3CmBQ6q0/XqxeVquYMvI/AAAAAAAAcTg/IN3GilizeSUDxZNlWqQ4AAJbnL_CfuxQACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_133.jpg","133Bcc"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-QOcUZWa6fo4/XqxeWXhCg4I/AAAAAAAAcTk/KE9geKlWBjM3vNOFRzDxn7ixkyF_aqOeQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_134.jpg","134Bcc"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-MG05wTrB-9c/XqxeWsEjcjI/AAAAAAAAcTo/1dK6-p9lAGIq-vHQoAc2qcoZ4fEdxJ2MgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_135.jpg","135Bcc"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-8B0fsX4wdpQ/XqxeW4Gxf3I/AAAAAAAAcTs/iabGqjr5XY0aKYMmGeZXUVKlHWvVVypPQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_136.jpg","136Bcc"));
        // Six padding entries follow, all with the same blank.png URL and the label "blank", so
        // the list holds fourteen items in total.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Found in the layout set above; it stays empty until adsload attaches an adapter.
        mRecyclerView = findViewById(R.id.recycler_view);
        // RecyclerView's adapter
        itemsAdapter = new ItemsAdapter(this, subjectDataList);

        // The listener runs once initialization finishes; it logs every entry of the adapter
        // status map with its description and latency before anything is attached to the list.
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
                // Deferring adsload to this point means the list appears only after Mobile Ads
                // reports back, and never if it does not.
                adsload();
            }
        });
    }
    /**
     * Runs from inside the initialization callback. It starts initialize once more with a listener
     * that does nothing, then builds and attaches the ad wrapper.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Builder inputs are the ad unit ID from R.string.Native_Advanced_ID, itemsAdapter as the
        // content, and the "medium" style; 2 is passed as the ad item interval.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                        getString(R.string.Native_Advanced_ID),
                        itemsAdapter,
                        "medium")
                .adItemInterval(2)
                .build();

        // The wrapper becomes the RecyclerView's adapter, so each row shown is produced through
        // it; the layout manager set next stacks rows vertically.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Gives true only when both checks pass: the active network is connected or connecting, and
     * the Wi-Fi or mobile network is as well. A missing active network returns false straight
     * away.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if(activeNetwork.isConnectedOrConnecting()){
                NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // The two type checks are joined by OR, so one connected type is enough. Example:
                // mobile down and Wi-Fi connected gives false OR true, which is true.
                return (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting() || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()));
            }else
                return false;
        } else
            return false;
    }

    /**
     * Returns an unshown builder so the caller decides when to show it; the title is a fixed
     * string and the message text comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK ends the activity, so the user leaves this chapter instead of only closing
                // the warning.
                finish();
            }
        });
        return builder;
    }
}
