/*
 * Interleaves native ad rows into another RecyclerView adapter's rows, so with interval 2 the rows
 * run page, page, ad, page, page, ad. Every position is first tested by isAdPosition. Ad positions
 * get an ad holder and a fresh ad load on each bind, while other positions are shifted by
 * adapterPosition and handed to the wrapped adapter. A failed load collapses its row rather than
 * removing it, so the row count does not change after a load. Instances come only from the
 * Builder.
 */
package com.veltetro.book.grade11.history.ad_recyvlerview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.veltetro.book.grade11.history.R;

/**
 * Wraps another adapter and puts one native ad row after every {@code interval} of its rows.
 * Row p is an ad row when (p + 1) % (interval + 1) == 0; any other row is the wrapped adapter's
 * row p - (p + 1) / (interval + 1).
 */
public class AdmobNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** View type of ad rows; the wrapped adapter's own types pass through unchanged. */
    private static final int TYPE_AD = 900;

    private final String adUnitId;
    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter adapter;
    /**
     * Suffix of the ad layout's resource name; "medium" selects the layout named ad_medium.
     */
    private final String layout;
    /**
     * Number of wrapped rows between ads; it is the divisor in getItemCount, so the row arithmetic
     * takes it as at least 1.
     */
    private final int interval;

    @SuppressWarnings("rawtypes")
    private AdmobNativeAdAdapter(String adUnitId, RecyclerView.Adapter adapter, String layout, int interval) {
        this.adUnitId = adUnitId;
        this.adapter = adapter;
        this.layout = layout;
        this.interval = interval;
    }

    /**
     * With interval 2, positions 2, 5 and 8 are ads, because position + 1 is then a multiple of 3.
     */
    private boolean isAdPosition(int position) {
        return (position + 1) % (interval + 1) == 0;
    }

    /**
     * Subtracts the ads placed before this position: with interval 2, position 4 has (4 + 1) / 3 =
     * 1 ad above it and maps to wrapped row 3. The result is only meaningful for non-ad positions.
     */
    private int adapterPosition(int position) {
        return position - (position + 1) / (interval + 1);
    }

    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        // One ad follows each complete group of interval rows, including the last group: 6 wrapped
        // rows give 6 + 3 = 9 rows ending in an ad, 7 give 7 + 3 = 10, and 1 gives 1.
        return count + count / interval;
    }

    @Override
    public int getItemViewType(int position) {
        // The wrapped adapter's view types pass through unchanged, so it must not use 900 itself,
        // or its rows would be built as ad rows.
        return isAdPosition(position) ? TYPE_AD : adapter.getItemViewType(adapterPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_AD) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        Context context = parent.getContext();
        // The layout is looked up by name, so a missing ad_ layout shows up only at run time, when
        // the first ad row is created.
        int layoutId = context.getResources().getIdentifier("ad_" + layout, "layout", context.getPackageName());
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new AdViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isAdPosition(position)) {
            adapter.onBindViewHolder(holder, adapterPosition(position));
            return;
        }
        // Ad positions always report TYPE_AD, so this holder was created by onCreateViewHolder as
        // an AdViewHolder.
        final AdViewHolder adHolder = (AdViewHolder) holder;
        // Each bind starts a new load, and its result reaches this holder through the listeners,
        // which either fill the row or collapse it.
        AdLoader adLoader = new AdLoader.Builder(holder.itemView.getContext(), adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        adHolder.show(nativeAd);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.w("AdmobNativeAdAdapter", "Native ad failed: " + loadAdError.getCode()
                                + " " + loadAdError.getMessage());
                        adHolder.setShown(false);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Holds the asset views of one ad row; the inflated ad layout's root must be a NativeAdView
     * that contains ad_headline, ad_body and ad_call_to_action.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {
        private final NativeAdView adView;
        private final TextView headline;
        private final TextView body;
        private final Button callToAction;

        AdViewHolder(View itemView) {
            super(itemView);
            adView = (NativeAdView) itemView;
            headline = itemView.findViewById(R.id.ad_headline);
            body = itemView.findViewById(R.id.ad_body);
            callToAction = itemView.findViewById(R.id.ad_call_to_action);
            adView.setHeadlineView(headline);
            adView.setBodyView(body);
            adView.setCallToActionView(callToAction);
        }

        void show(NativeAd nativeAd) {
            headline.setText(nativeAd.getHeadline());
            body.setText(nativeAd.getBody());
            callToAction.setText(nativeAd.getCallToAction());
            adView.setNativeAd(nativeAd);
            // Also undoes an earlier collapse when a holder that once failed later loads
            // successfully.
            setShown(true);
        }

        void setShown(boolean shown) {
            itemView.setVisibility(shown ? View.VISIBLE : View.GONE);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // Visibility GONE and a height of 0 are both set and the params reapplied, so a failed
            // ad row takes no space in the list.
            params.height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            itemView.setLayoutParams(params);
        }
    }

    /**
     * Collects the constructor arguments. adItemInterval is the only optional step, and interval
     * stays 0 if it is skipped.
     */
    public static class Builder {
        private final String adUnitId;
        @SuppressWarnings("rawtypes")
        private final RecyclerView.Adapter adapter;
        private final String layout;
        private int interval;

        @SuppressWarnings("rawtypes")
        private Builder(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            this.adUnitId = adUnitId;
            this.adapter = adapter;
            this.layout = layout;
        }

        @SuppressWarnings("rawtypes")
        public static Builder with(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            return new Builder(adUnitId, adapter, layout);
        }

        public Builder adItemInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public AdmobNativeAdAdapter build() {
            return new AdmobNativeAdAdapter(adUnitId, adapter, layout, interval);
        }
    }
}
