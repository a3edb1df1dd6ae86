package com.zendavo.Activity;

/**
 * Hands the create-page wizard to the contact step (PageStep3Fragment's host), whose next button
 * (ViewClickListener 0) stores the contact fields in page.formData and opens the last step.
 */
public final class CreatePageStepHolder {
    public final CreatePageActivity page;

    public CreatePageStepHolder(CreatePageActivity page) {
        this.page = page;
    }
}
