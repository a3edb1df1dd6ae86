package com.zendavo.Activity;

/**
 * Hands the create-page wizard to the category step's callback (CallbackSwitch.accept), which
 * stores the chosen category in activity.params and opens the next step.
 */
public final class CategoryActivityHolder {
    public final CreatePageActivity activity;

    public CategoryActivityHolder(CreatePageActivity activity) {
        this.activity = activity;
    }
}
