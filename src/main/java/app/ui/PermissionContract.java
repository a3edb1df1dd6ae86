/*
 * Backs five kinds of ActivityResultContract with one class, switching on kind in each method.
 * createIntent builds the launch intent, getSynchronousResult can answer before launching, and
 * parseResult turns the returned code and intent into a Boolean, a permission map, an
 * ActivityResult or a ga.a_2 login response. Input and output types depend on kind, so the caller
 * must pass the object that kind casts to.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.otpless.main.OtplessLoginActivity;

import java.util.Collections;
import java.util.HashMap;

public final class PermissionContract
        extends ActivityResultContract {
    // 0: several permissions, 1: one permission, 2: activity result, 3: intent sender, other: OTPless login
    public final int kind;

    public PermissionContract(int kind) {
        this.kind = kind;
    }

    @Override
    public final Intent createIntent(Context activity, Object object) {
        switch (this.kind) {
            case 2: {
                return (Intent)object;
            }
            case 1: {
                String[] permissions = new String[]{(String)object};
                return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
            }
            case 0: {
                String[] permissions = (String[])object;
                return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
            }
            case 3: {
                Bundle bundle;
                IntentSenderRequest request = (IntentSenderRequest)object;
                Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                Intent fillInIntent = request.getFillInIntent();
                // The activity-options bundle moves from the fill-in intent onto the outer intent
                // so it is kept apart from the extras sent through the IntentSender.
                if (fillInIntent != null && (bundle = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")) != null) {
                    intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundle);
                    fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    // With the fragment marker extra set, the request is rebuilt from its
                    // IntentSender and flags alone, leaving out the fill-in intent.
                    if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                        request = new IntentSenderRequest.Builder(request.getIntentSender())
                                .setFlags(request.getFlagsValues(), request.getFlagsMask()).build();
                    }
                }
                intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request);
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "CreateIntent created the following intent: ".concat(String.valueOf(intent)));
                }
                return intent;
            }
            default: {
                Uri uri = (Uri)object;
                Intent intent = new Intent(activity, OtplessLoginActivity.class);
                // 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP, so an OtplessLoginActivity already
                // on top is reused.
                intent.addFlags(536870912);
                intent.putExtra("otpless_request", uri);
                return intent;
            }
        }
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        switch (this.kind) {
            default: {
                // A missing intent gives null whatever the result code.
                if (intent == null) return null;
                // Result code 0 is RESULT_CANCELED; a failure response is built only when
                // error_message is present.
                if (resultCode == 0) {
                    String errorMessage = intent.getStringExtra("error_message");
                    if (errorMessage == null) return null;
                    ga.a_2 response = new ga.a_2();
                    response.m = errorMessage;
                    response.l = "failed";
                    return response;
                }
                // Success needs waId; userNumber is copied even when absent.
                String waId = intent.getStringExtra("waId");
                if (waId == null) return null;
                ga.a_2 response = new ga.a_2();
                response.n = waId;
                response.l = "success";
                response.o = intent.getStringExtra("userNumber");
                return response;
            }
            case 3: {
                return new ActivityResult(resultCode, intent);
            }
            case 2: {
                return new ActivityResult(resultCode, intent);
            }
            case 1: {
                // Only the first grant entry is read; 0 is PERMISSION_GRANTED.
                if (intent == null || resultCode != Activity.RESULT_OK) return Boolean.FALSE;
                int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                if (grantResults == null || grantResults.length == 0) return Boolean.FALSE;
                if (grantResults[0] != 0) return Boolean.FALSE;
                return Boolean.TRUE;
            }
            case 0: {
                // Cancellation, a missing intent or either missing array each yield an empty map.
                if (resultCode != Activity.RESULT_OK) return Collections.emptyMap();
                if (intent == null) return Collections.emptyMap();
                String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                if (grantResults == null) return Collections.emptyMap();
                if (permissions == null) {
                    return Collections.emptyMap();
                }
                // index and resultIndex advance together, pairing each permission with its grant
                // entry; for example, permissions A and B with results 0 and -1 give A true and B
                // false.
                HashMap results = new HashMap();
                int count = permissions.length;
                int resultIndex = 0;
                int index = 0;
                do {
                    if (index >= count) return results;
                    results.put(permissions[index], grantResults[resultIndex] == 0);
                    ++index;
                    ++resultIndex;
                } while (true);
            }

        }
    }

    @Override
    public final SynchronousResult getSynchronousResult(Context activity, Object object) {
        switch (this.kind) {
            // Null means no synchronous answer, so the launcher goes ahead with the intent.
            default: {
                return null;
            }
            case 1: {
                String permission = (String)object;
                if (permission == null) {
                    return new SynchronousResult(Boolean.FALSE);
                }
                // An already granted permission answers TRUE without launching; otherwise null
                // lets the request go out.
                if (ContextCompat.checkSelfPermission(activity, permission) == 0) {
                    return new SynchronousResult(Boolean.TRUE);
                }
                return null;
            }
            case 0: {
                String[] permissions = (String[])object;
                // A null or empty array resolves at once with an empty map.
                if (permissions == null || permissions.length == 0) {
                    return new SynchronousResult(Collections.emptyMap());
                }
                ArrayMap results = new ArrayMap();
                int count = permissions.length;
                boolean allGranted = true;
                int index = 0;
                do {
                    if (index >= count) {
                        // The map is returned only when every permission is already granted; for
                        // example, A granted and B denied gives null, so the whole set is
                        // requested.
                        return allGranted ? new SynchronousResult(results) : null;
                    }
                    String permission = permissions[index];
                    boolean granted = ContextCompat.checkSelfPermission(activity, permission) == 0;
                    results.put(permission, granted);
                    allGranted = granted && allGranted;
                    ++index;
                } while (true);
            }
        }
    }
}
