package com.zendavo.Activity;

/**
 * Hands the create-group wizard to the step callbacks (CallbackSwitch kind 6 for the name step,
 * ActionDispatcher for the last step), which reach its parameters and pager through activity.
 */
public final class GroupActivityHolder {
    public final CreateGroupActivity2 activity;

    public GroupActivityHolder(CreateGroupActivity2 activity) {
        this.activity = activity;
    }
}
