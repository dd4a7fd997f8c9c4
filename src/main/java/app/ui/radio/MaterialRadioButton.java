/*
 * A radio button that applies Material theming. The constructor wraps the context in a theme
 * overlay, reads a button tint and a flag from the styled attributes, and stores the flag. On
 * attach to a window, if the flag is set and no tint exists, it builds a tint list from theme
 * colors and applies it. setUseMaterialThemeColors switches that tint on or off.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.R;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.resources.MaterialResources;

import com.google.android.material.color.MaterialColors;


public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Rows pair in order with the color array built in getMaterialThemeColorsTintList: enabled
     * checked, enabled unchecked, disabled checked, disabled unchecked.
     */
    public static final int[][] STATE_COLORS = {
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        super(MaterialThemeOverlay.wrap(context, attributeSet, androidx.appcompat.R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        // Uses the themed context from the overlay, not the constructor argument, so attributes
        // resolve against the overlay.
        Context themedContext = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet, R.styleable.MaterialRadioButton, androidx.appcompat.R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (attributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        // The TypedArray is returned to the pool once both values are read; nothing reads it after
        // this.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use and cached, so later calls reuse the colors read from the theme at
        // that time.
        if (this.tintList == null) {
            int activatedColor = MaterialColors.getColor(this, androidx.appcompat.R.attr.colorControlActivated);
            int onSurfaceColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int surfaceColor = MaterialColors.getColor(this, R.attr.colorSurface);
            // Each color is layered over the surface color. The activated color is used at alpha
            // 1.0 when checked, and on-surface at 0.54 when enabled but unchecked and at 0.38 when
            // disabled.
            this.tintList = new ColorStateList(STATE_COLORS, new int[]{MaterialColors.layer(surfaceColor, activatedColor, 1.0f), MaterialColors.layer(surfaceColor, onSurfaceColor, 0.54f), MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f), MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f)});
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit tint, whether from XML or set in code, takes precedence; only a missing tint
        // is replaced.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Setting null removes any tint, including one read from XML in the constructor.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
