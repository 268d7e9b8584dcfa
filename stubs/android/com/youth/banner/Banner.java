// Stand-in for youth banner 1.4.x, written for this project from its callers.
package com.youth.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager with one ImageView page per image. start() builds the pages; with isAutoPlay(true)
 * it then moves to the next page every delay time, from the last back to the first. Banner style
 * 1 draws a dot per page, placed by the indicator gravity (5 left, 7 right, otherwise centre).
 */
public class Banner extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> images = new ArrayList<Object>();
    private ImageLoader imageLoader;
    private OnBannerListener onBannerListener;
    /**
     * Autoplay stays off here until isAutoPlay(true) is called, whereas youth banner plays by
     * default.
     */
    private boolean autoPlay;
    private int delayTime = 2000;
    /**
     * Style 0 by default draws no dots in this stub, while youth banner defaults to its circle
     * indicator, style 1.
     */
    private int bannerStyle;
    private int indicatorGravity;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter().getCount();
            if (count > 1) {
                int item = (getCurrentItem() + 1) % count;
                // From the last page this stub jumps back to the first without animation; youth
                // banner adds padding pages so the loop scrolls on seamlessly.
                setCurrentItem(item, item != 0);
            }
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends PageTransformer> transformer) {
        try {
            setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            // youth banner logs a transformer it cannot create and carries on, but this stub
            // throws.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener onBannerListener) {
        this.onBannerListener = onBannerListener;
        return this;
    }

    /**
     * Builds the pages from the images given so far, shows the first and starts or stops autoplay.
     */
    public Banner start() {
        // A copy, so later changes to the caller's list wait for the next start().
        final List<Object> pages = new ArrayList<Object>(images);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onBannerListener != null) {
                            onBannerListener.OnBannerClick(position);
                        }
                    }
                });
                imageLoader.displayImage(getContext(), pages.get(position), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        play();
        return this;
    }

    private void play() {
        handler.removeCallbacks(next);
        if (autoPlay && getAdapter() != null) {
            handler.postDelayed(next, delayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        play();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (bannerStyle != 1 || count < 2) {
            return;
        }
        float radius = 3 * getResources().getDisplayMetrics().density;
        float step = 4 * radius;
        float x = indicatorGravity == 5 ? step : indicatorGravity == 7 ? getWidth() - count * step : (getWidth() - (count - 1) * step) / 2;
        // The canvas scrolls with the pages; getScrollX keeps the dots in place.
        x += getScrollX();
        for (int i = 0; i < count; i++) {
            paint.setColor(i == getCurrentItem() ? 0xFFFFFFFF : 0x88000000);
            canvas.drawCircle(x + i * step, getHeight() - step, radius, paint);
        }
    }
}
