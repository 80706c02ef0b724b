/*
 * Base for a home screen binding that holds a HomeDataViewModel and exposes the page indicator,
 * three frame containers and a ViewPager2 as public fields. The concrete binding implements
 * setPagerViewModel, and getPagerViewModel returns the stored model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import app.home.HomeDataViewModel;
import me.relex.circleindicator.CircleIndicator3;

public abstract class ViewPagerBindingBase extends ViewDataBinding {

    public final FrameLayout firstContainer;

    public final CircleIndicator3 indicator;

    public final ViewPager2 pager;

    protected HomeDataViewModel pagerViewModel;

    public final FrameLayout secondContainer;

    public final FrameLayout thirdContainer;


    /**
     * Of the views passed in, only the indicator, the three frame layouts in order and the pager
     * are kept; the app bar, image, relative layout, text and toolbar arguments are not stored.
     */
    public ViewPagerBindingBase(Object obj, View view, int localFieldCount, AppBarLayout appBarLayout, ImageView imageView, CircleIndicator3 circleIndicator3, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, RelativeLayout relativeLayout, TextView textView, Toolbar toolbar, ViewPager2 viewPager) {
        super(obj, view, localFieldCount);
        this.indicator = circleIndicator3;
        this.firstContainer = frameLayout;
        this.secondContainer = frameLayout2;
        this.thirdContainer = frameLayout3;
        this.pager = viewPager;
    }

    public abstract void setPagerViewModel(HomeDataViewModel homeDataViewModel);

    public HomeDataViewModel getPagerViewModel() {
        return pagerViewModel;
    }
}
