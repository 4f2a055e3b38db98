/*
 * Shows the entries of KY_Comm.coupons as a swipeable ViewPager with a row of indicator dots, and
 * advances one page every DELAY_TIME milliseconds through a Handler. loadData() stores the coupon
 * count in count. display() then builds the pages and dots from that count and starts the timer,
 * so loadData() must run first or no dots are drawn. The timer task reposts itself until stopAuto
 * or cancel removes it. Touches pause and resume it, and onPageSelected keeps the dot images in
 * step with the current page. A tap on a page passes its position to the BannerClicklistener.
 */
package com.jalvezo.slcustomer;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {


    private ViewPager mViewPager;
    private LinearLayout mDotlayout;
    private List<ImageView> mViewpagerViews;
    private List<ImageView> mDotImageviews;
    private MyPager mPagerAdapter;
    private BannerClicklistener mBannerClicklistener;
    private int size;
    /**
     * Snapshot of the coupon count. loadData sets it and every timer tick refreshes it; it decides
     * the number of dots and the total in the "n/total" text.
     */
    private int count;
    private int margin;
    private int currentItem;

    /**
     * Auto-scroll interval in milliseconds, used both for the first post and for every repost.
     */
    private static final int DELAY_TIME = 3000;
    private Context context;
    /**
     * Created without a Looper argument, so it is bound to the thread that constructs the Banner,
     * and mTask runs on that thread.
     */
    private Handler handler = new Handler();

    public Banner(Context context) {
        super(context);
        init(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        //定义容器，存放图片
        mViewpagerViews = new ArrayList<>();
        mDotImageviews = new ArrayList<>();

        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Banner);
        // Reads by index within R.styleable.Banner: index 1 gives the dot size and index 0 the dot
        // margin, in pixels. They default to 8dp and 4dp, converted by KY_Comm.dip2px.
        size = typedArray.getDimensionPixelSize(1, KY_Comm.dip2px(8));
        margin = typedArray.getDimensionPixelSize(0, KY_Comm.dip2px(4));
        // The TypedArray has to be recycled once read and must not be touched after this.
        typedArray.recycle();

        //初始化视图
        View view = LayoutInflater.from(context).inflate(R.layout.layout_banner, this, true);
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        mDotlayout = (LinearLayout) view.findViewById(R.id.layout_dot);
        // Registers this view so page changes reach onPageSelected and move the selected dot.
        mViewPager.addOnPageChangeListener(this);
    }

    //显示
    public void display() {
        // Order matters: pages first, then the dots built from count, then the timer. Each call
        // posts another mTask.
        drawViewpager();
        drawDots();
        setAuto();
    }

    //设置自动滚动
    private void setAuto() {
        handler.postDelayed(mTask, DELAY_TIME);
    }

    //加载数据
    public Banner loadData() {
        // Zero when the list is null. Returning this allows loadData().display() chaining.
        count = KY_Comm.coupons == null ? 0 : KY_Comm.coupons.size();
        return this;
    }

    /**
     * Dot
     */
    private void drawDots() {
        // One dot per coupon; the first starts selected because the pager opens on page 0.
        for (int i = 0; i < count; i++) {
            //定义小圆点
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // The margin is applied on both sides, so neighbouring dots end up two margins apart.
            params.leftMargin = margin;
            params.rightMargin = margin;
            imageView.setLayoutParams(params);

            //添加到容器中
            mDotImageviews.add(imageView);

            //设置默认状态
            if (i == 0) {
                imageView.setImageResource(R.drawable.dot_selected);
            } else {
                imageView.setImageResource(R.drawable.dot_normal);
            }

            // 添加到布局上
            mDotlayout.addView(imageView);
        }
    }

    /**
     * ViewPager
     */
    private void drawViewpager() {
        for (int i = 0; i < count; i++) {
            //创建ImageView并存放到容器中
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mViewpagerViews.add(imageView);
        }

        if (mViewpagerViews != null) {
            // The adapter is created once and reused on later calls; notifyDataSetChanged makes
            // the pager read getCount again.
            if (mPagerAdapter == null) {
                mPagerAdapter = new MyPager();
            }
            mViewPager.setAdapter(mPagerAdapter);
            mPagerAdapter.notifyDataSetChanged();
        }
    }


    /**
     * PagerAdapter
     */
    class MyPager extends PagerAdapter {
        @Override
        public int getCount() {
            // Reads the list directly rather than count, so the page count follows KY_Comm.coupons
            // even before loadData runs.
            return KY_Comm.coupons == null ? 0 : KY_Comm.coupons.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View v = View.inflate(context, R.layout.item_image, null);
            ImageView img = (ImageView) v.findViewById(R.id.img);
            TextView tv_info = (TextView) v.findViewById(R.id.tv_info);

            // The page is added to the container before it is returned, as the PagerAdapter
            // contract requires.
            container.addView(v);
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the final parameter captured when this page was created, so each
                    // page reports its own index.
                    mBannerClicklistener.onClickListener(position);
                }
            });
            // Backgrounds cycle through four images by position mod 4. For example, position 5
            // gives 5 % 4 = 1 and coupons2_03.
            if (position % 4 == 0) {
                img.setImageResource(R.drawable.coupons1_03);
            }
            if (position % 4 == 1) {
                img.setImageResource(R.drawable.coupons2_03);
            }
            if (position % 4 == 2) {
                img.setImageResource(R.drawable.coupons3_03);
            }
            if (position % 4 == 3) {
                img.setImageResource(R.drawable.coupons4_03);
            }

            // Builds "index/total\nremark". For position 2 with count 5 it reads "3/5", then the
            // coupon's remark. The total comes from the count field, and the remark is looked up
            // in KY_Comm.coupons by position.
            tv_info.setText(String.format("%s/%s\n%s", String.valueOf(position + 1), String.valueOf(count), KY_Comm.coupons.get(position).getRemark()));

            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page that instantiateItem added; the view itself is the key object, so
            // it can be cast and removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }
    }

    //实现OnPageChangeListener接口的方法
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //设置小圆点的位置
        for (int i = 0; i < mDotImageviews.size(); i++) {
            if (i == position) {
                mDotImageviews.get(i).setImageResource(R.drawable.dot_selected);
            } else {
                mDotImageviews.get(i).setImageResource(R.drawable.dot_normal);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    //触摸时停止自动滚动，抬起后恢复
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch stops the timer and only ACTION_UP or ACTION_CANCEL restarts it. The event still
        // goes to the children below.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                stopAuto();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setAuto();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    //设置停止滚动
    private void stopAuto() {
        handler.removeCallbacks(mTask);
    }

    //设置banner点击方法的实现类
    public void setBannerClicklistener(BannerClicklistener bannerClicklistener) {
        mBannerClicklistener = bannerClicklistener;
    }

    //删除定时器
    public void cancel() {
        // Same effect as stopAuto but public. It removes every pending post of mTask, so the loop
        // stays stopped until setAuto runs again or a touch is released.
        handler.removeCallbacks(mTask);
    }

    //定时器实现
    Runnable mTask = new Runnable() {
        @Override
        public void run() {
            // The count is read again on each tick so the wrap point follows the current list.
            // With 3 coupons and the pager on page 2, 2 + 1 = 3 is not below 3, so the pager goes
            // back to page 0.
            count = KY_Comm.coupons == null ? 0 : KY_Comm.coupons.size();
            currentItem = mViewPager.getCurrentItem() + 1;
            if (currentItem >= count) {
                currentItem = 0;
            }
            // Any exception from the pager or adapter is discarded, so the repost below still
            // runs.
            try {
                //设置ViewPager的当前Item
                mViewPager.setCurrentItem(currentItem);
                mPagerAdapter.notifyDataSetChanged();
            } catch (Exception ex) {

            }
            // Reposting from inside run is what makes the timer repeat. It only ends when
            // removeCallbacks drops the pending post.
            handler.postDelayed(mTask, DELAY_TIME);
        }
    };

    //定义接口
    public interface BannerClicklistener {

        /**
         * Receives the zero-based position of the page that was tapped.
         */
        void onClickListener(int position);
    }
}
