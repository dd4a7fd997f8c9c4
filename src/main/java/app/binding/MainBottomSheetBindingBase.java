/*
 * Holds fourteen views of a bottom sheet layout in final fields, plus a PickupAddressViewModel
 * reference that starts null and can be reassigned. The constructor registers seven observed local
 * fields with ViewDataBinding, and subclasses must implement bindBottomSheet.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class MainBottomSheetBindingBase extends ViewDataBinding {

    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public PickupAddressViewModel viewModel;
    public final Space topSpace;
    public final Space bottomSpace;
    public final ComposeView headerCompose;
    public final NestedScrollView contentScroll;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;
    public final ComposeView firstCompose;
    public final ComposeView secondCompose;
    public final ComposeView thirdCompose;
    public final MotionLayout motionRoot;
    public final ProgressBar progressBar;
    public final ImageView logoImage;
    public final ComposeView footerCompose;
    public final ComposeView actionCompose;

    /**
     * Six parameters are ComposeView, two are FrameLayout and two are Space, so passing views in
     * the wrong order still compiles. Each view is stored in the field of the same name.
     */
    public MainBottomSheetBindingBase(Object bindingComponent, View root, Space topSpace, Space bottomSpace, ComposeView headerCompose, NestedScrollView contentScroll, FrameLayout leftContainer, FrameLayout rightContainer, ComposeView firstCompose, ComposeView secondCompose, ComposeView thirdCompose, MotionLayout motionRoot, ProgressBar progressBar, ImageView logoImage, ComposeView footerCompose, ComposeView actionCompose) {
        // Seven observed LiveData slots, where every other base in this package has 0.
        super(bindingComponent, root, 7);
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
        this.headerCompose = headerCompose;
        this.contentScroll = contentScroll;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.firstCompose = firstCompose;
        this.secondCompose = secondCompose;
        this.thirdCompose = thirdCompose;
        this.motionRoot = motionRoot;
        this.progressBar = progressBar;
        this.logoImage = logoImage;
        this.footerCompose = footerCompose;
        this.actionCompose = actionCompose;
    }

    /**
     * Abstract here; this class never calls it or stores the argument in viewModel.
     */
    public abstract void bindBottomSheet(PickupAddressViewModel bottomSheet);
}
