/*
 * Turns taps on a carousel banner into calls on BannerCarouselAdapter's static handlers, passing
 * the adapter, the banner's response data and the tapped view. Kind 0 calls handleItemClick and
 * every other kind calls handleCloseClick. One class thus serves both handlers, with the banner
 * data bound at creation.
 */
package com.dalnonor.intouch.control.mywin.carousel;

import android.view.View;

import com.dalnonor.intouch.data.BannerResponse;

public final class BannerClickListener implements View.OnClickListener {
    public final int kind;
    public final BannerCarouselAdapter bannerCarouselAdapter;
    public final BannerResponse bannerResponse;

    public BannerClickListener(BannerCarouselAdapter bannerCarouselAdapter, BannerResponse bannerResponse, int kind) {
        this.kind = kind;
        this.bannerCarouselAdapter = bannerCarouselAdapter;
        this.bannerResponse = bannerResponse;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        BannerResponse bannerResponse = this.bannerResponse;
        BannerCarouselAdapter bannerCarouselAdapter = this.bannerCarouselAdapter;
        switch (i) {
            case 0:
                BannerCarouselAdapter.handleItemClick(bannerCarouselAdapter, bannerResponse, view);
                return;
            // Every kind except 0 falls here, so only 0 selects the item handler.
            default:
                BannerCarouselAdapter.handleCloseClick(bannerCarouselAdapter, bannerResponse, view);
                return;
        }
    }
}
