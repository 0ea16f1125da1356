/*
 * Shows one chapter as a vertical list of page images, eight labelled pages followed by six
 * entries labelled "blank", with native ads mixed in by a wrapper adapter. onCreate checks
 * connectivity and, when offline, shows a dialog whose button closes the activity. It then builds
 * the page list and its ItemsAdapter and starts Mobile Ads initialization. Only when that
 * initialization reports completion does adsload wrap the ItemsAdapter in AdmobNativeAdAdapter and
 * attach it, with a layout manager, to the RecyclerView. The two fields carry the list and adapter
 * from onCreate into that later callback.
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

public class Chapter6 extends AppCompatActivity{


	/**
	 * Kept as a field because the initialization callback runs after onCreate has built it, and
	 * adsload needs it to build the wrapping ad adapter.
	 */
	private ItemsAdapter itemsAdapter;
	private RecyclerView mRecyclerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chapter_main);

		// Being offline only shows the dialog. onCreate still builds the list and starts ad
		// initialization, and the activity closes only when the user presses the dialog's button.
		if (!isConnected(Chapter6.this)) buildDialog(Chapter6.this).show();
		else {
			setContentView(R.layout.chapter_main);
		}

		// Order here is display order: pages 33Bcc to 40Bcc, then six entries that share one image
		// URL and the label "blank".
		ArrayList<SubjectData> subjectDataList = new ArrayList<>();
		// add list
		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-UUg3r5fuQ4c/Xqxe9ElMytI/AAAAAAAAcZw/1JXdt4CH17svHPglC6OF1ihjBSheceSOQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_33.jpg", "33Bcc"));
		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-81RQWca4IYg/Xqxe9i0O6JI/AAAAAAAAcZ0/zchqBBjBRIIvVAeuAillOyDXUOBgQJuAwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_34.jpg", "34Bcc"));

		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-BqrBeHcExJU/Xqxe-EsMXQI/AAAAAAAAcZ4/lHDIIkvBnxo7EnuEv7ecmf5Svr6L7QcaQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_35.jpg", "35Bcc"));

		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-tsPgp8y5QS0/Xqxe-v3zl8I/AAAAAAAAcZ8/tUhIamAyr3kShuOptrMyq4tjRdrSPLa_gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_36.jpg", "36Bcc"));

		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-razZoZgrp_0/Xqxe-0GYXYI/AAAAAAAAcaA/3u18xKjpn60Ya7uu0RzzADPoBZYGhq2YgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_37.jpg", "37Bcc"));

		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-TaUxD_50yR0/Xqxe_KbGoCI/AAAAAAAAcaE/xl7IEqSYgEo32EizoiWoMnDSuuC_r8M0ACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_38.jpg", "38Bcc"));

		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-_39M64dWNkE/Xqxe_y-QRNI/AAAAAAAAcaI/8-VcitNa8Jkpkbp9G7OMKtHG8voifwncACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_39.jpg", "39Bcc"));

		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-_OITBjiecPc/XqxfAE0cEDI/AAAAAAAAcaQ/ss0agKhNZqQEPsRuLL1opu1yt7dfWY7lQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_40.jpg", "40Bcc"));

		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

		// No adapter or layout manager is set here. Both are attached in adsload, so the list
		// stays empty until the ads SDK calls back with its initialization status.
		mRecyclerView = findViewById(R.id.recycler_view);
		itemsAdapter = new ItemsAdapter(this, subjectDataList);
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				// Logs one debug line for each entry in the adapter status map, with its class
				// key, description and latency, before content is attached.
				Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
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
	 * Builds AdmobNativeAdAdapter around itemsAdapter, using the native ad unit ID string
	 * resource, the "medium" argument and an item interval of 2. It sets that wrapper as the
	 * recycler's adapter, so the recycler reaches the page items only through it. It must run
	 * after onCreate has assigned both fields.
	 */
	private void adsload() {

		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
		mRecyclerView.setAdapter(admobNativeAdAdapter);
		// A RecyclerView lays out no items without a layout manager. A LinearLayoutManager gives a
		// single vertically scrolling column.
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

	}

	/**
	 * Returns true only when an active network exists and is connected or connecting, and the
	 * Wi-Fi or mobile network is also connected or connecting. For example, an active network that
	 * is up while both the Wi-Fi and mobile entries are down or null yields false.
	 */
	public boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		boolean isConnected = (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
		if (isConnected) {
			NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobile_net = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// && binds tighter than ||, so this reads as (mobile up) or (Wi-Fi up). A null entry
			// only fails its own half.
			if (mobile_net!=null && mobile_net.isConnectedOrConnecting() || wifi != null && wifi.isConnectedOrConnecting()) {
				return true;
			} else return false;
		} else return false;
	}

	/**
	 * Returns the builder without showing it, so the caller decides when to call show(). The
	 * message comes from the text string resource.
	 */
	public AlertDialog.Builder buildDialog(Context c) {
		AlertDialog.Builder builder = new AlertDialog.Builder(c);
		builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
		builder.setMessage(getString(R.string.text));
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Pressing Ok ends this activity instead of checking the connection again.
				finish();
			}
		});
		return builder;
	}
}
