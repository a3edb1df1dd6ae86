package com.zendavo.Activity;

/**
 * Hands the create-page wizard to its last step (CreatePageFragment.user), whose finish button
 * (app.social.CreatePageClickListener 0) sends the collected fields with the logo and banner.
 */
public final class CreatePageCallback {
    public final CreatePageActivity activity;

    public CreatePageCallback(CreatePageActivity activity) {
        this.activity = activity;
    }
}
