// Stand-in for the OTPless result callback (OTPless SDK, here under the name the app's code calls),
// which can't be had here: the SDK is not served and WhatsApp login can't run on this machine.
package com.otpless.views;

public interface c_2 {
    void h(ga.a_2 result);
}
