package app.shell;

import android.os.Bundle;
import android.view.View;

import app.theme.ThemedContext;
import app.util.MenuListPresenter;
import app.util.PanelMenu;

/**
 * Holds the state of a single panel.
 */
public final class PanelState {

    /** The feature ID this panel belongs to. */
    public final int featureId;

    public boolean isExpanded;
    public boolean refreshMenuContent;
    public boolean isSelected;
    public boolean isPrepared;
    public boolean qwertyMode;

    /** The menu inside this panel. */
    public PanelMenu menuView;
    public View panelView;

    /** Themed context used for creating views inside this panel. */
    public ThemedContext themedContext;

    public int backgroundResId;
    public int iconResId;

    public DecorFrameLayout decor;
    public MenuListPresenter menuPresenter;
    public Bundle savedState;
    public int windowAnimations;
    public View contentView;

    /**
     * Creates a new panel state for the given {@code featureId}.
     */
    public PanelState(int featureId) {
        // All other fields start as false, 0 or null until the panel is set up.
        this.featureId = featureId;
        isSelected = false;
    }
}
