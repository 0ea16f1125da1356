/*
 * Presents another chapter as a scrolling list of page images, pages 41Bcc to 48Bcc plus six
 * "blank" entries, with native ads inserted by a wrapping adapter. A connectivity check in
 * onCreate may raise a dialog whose only button finishes the activity, but setup continues either
 * way. The list and its ItemsAdapter are built first. The RecyclerView gets its adapter and layout
 * manager only inside adsload, which runs from the Mobile Ads initialization-complete callback.
 * Until that callback fires, the screen shows an empty list.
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

public class Chapter7 extends AppCompatActivity{


	/**
	 * Stored on the instance so the later initialization callback can hand it to the ad wrapper.
	 * It is null until onCreate assigns it.
	 */
	private ItemsAdapter itemsAdapter;
	private RecyclerView mRecyclerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chapter_main);

		// The dialog does not stop onCreate. The list and ad initialization below still run while
		// it is on screen.
		if (!isConnected(this)) buildDialog(this).show();
		else {
			setContentView(R.layout.chapter_main);
		}

		// Eight numbered page images come first, in the order shown. The last six entries repeat
		// one image URL, all with the label "blank".
		ArrayList<SubjectData> subjectDataList = new ArrayList<>();
		// add list
		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-Fe4Hc4inOWc/XqxfA3sogGI/AAAAAAAAcaU/iG0pq3ljQPcp-ANCY7ARB8de_SRyMWWLQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_41.jpg", "41Bcc"));
		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-Vk71kf33Y90/XqxfBYyKtvI/AAAAAAAAcaY/ytJGcqph5bAtv5qOFNX7bRCjqpRgCvLbgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_42.jpg", "42Bcc"));
		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-u8GXzBXcmZ0/XqxfBoUvYsI/AAAAAAAAcac/37NT2TGdKmE7g0xhZS3P52t62GX9-2yiACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_43.jpg", "43Bcc"));
		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-D6xzPXDN--U/XqxfCBzCRLI/AAAAAAAAcag/QSdtMQW-8RYWRm7EJmNL5N66rOow_tGLgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_44.jpg", "44Bcc"));
		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-cL1RYLBFFrE/XqxfCd67zWI/AAAAAAAAcak/6VMp3GEF-hounmQhxNvWLmlETUR7t7sMgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_45.jpg", "45Bcc"));
		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-Z25xSRJo7sY/XqxfC-PiQ5I/AAAAAAAAcao/qC9xo68FyO4YKNV5KeP1UR5vH5g465pdQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_46.jpg", "46Bcc"));
		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-rr8U-hgDpFg/XqxfDXXnv_I/AAAAAAAAcas/-KMQAItgBYkUPmTxpTRDzVEWrDu2YcPKQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_47.jpg", "47Bcc"));
		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-j0HPoiJATNE/XqxfDwsgaBI/AAAAAAAAcaw/BlwfD25x8mIBqWeET4OGXYp8OIytQpc4QCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_48.jpg", "48Bcc"));

		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
		subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


		// The view is only looked up here. Attaching it to an adapter waits for adsload.
		mRecyclerView = findViewById(R.id.recycler_view);
		itemsAdapter = new ItemsAdapter(this, subjectDataList);
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				// For each adapter key in the initialization status, writes its description and
				// latency to the debug log, then hands off to adsload.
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
	 * Runs inside the initialization callback, after onCreate has set mRecyclerView and
	 * itemsAdapter. It builds the native-ad wrapper from the ad unit ID resource, itemsAdapter,
	 * the "medium" argument and an item interval of 2, and installs it as the recycler's adapter.
	 */
	private void adsload() {

		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
		mRecyclerView.setAdapter(admobNativeAdAdapter);
		// Without a layout manager the recycler would show nothing. This gives a plain vertical
		// list.
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

	}

	/**
	 * Two conditions must both hold for true: the active network is connected or connecting, and
	 * either the mobile or the Wi-Fi network reports the same. A null active network returns false
	 * at once.
	 */
	public boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		boolean isConnected = (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
		if (isConnected) {
			NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobile_net = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// Grouped as (mobile connected or connecting) or (Wi-Fi connected or connecting),
			// since && is evaluated before ||.
			if (mobile_net!=null && mobile_net.isConnectedOrConnecting() || wifi != null && wifi.isConnectedOrConnecting()) {
				return true;
			} else return false;
		} else return false;
	}

	/**
	 * The title is a fixed string and the message is the text string resource. The builder is
	 * returned unshown.
	 */
	public AlertDialog.Builder buildDialog(Context c) {
		AlertDialog.Builder builder = new AlertDialog.Builder(c);
		builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
		builder.setMessage(getString(R.string.text));
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Closes this chapter screen. The connectivity check is not rerun.
				finish();
			}
		});
		return builder;
	}
}
