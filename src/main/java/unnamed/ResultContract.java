/*
 * One ActivityResultContract covering seven requests, chosen by contractType. Type 0 picks one
 * openable document of a MIME type, 1 picks several, 2 requests several permissions, 3 requests
 * one, 4 launches a caller-built Intent, 5 captures a photo into a given Uri, and any other value
 * launches an IntentSenderRequest. For each type, createIntent builds the launch Intent,
 * getSynchronousResult may answer without launching, and parseResult turns the result code and
 * Intent into the typed result. Inputs are cast to the class each type expects, so input of
 * another class throws ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ResultContract extends ActivityResultContract {
    /**
     * Fixed at construction; chooses the branch in all three overrides.
     */
    public final int contractType;

    public ResultContract(int i) {
        this.contractType = i;
    }

    @Override
    public final Intent createIntent(Context context, Object obj) {
        switch (this.contractType) {
            case 0: {
                String str = (String) obj;
                // getClass() here only forces a null check, throwing NullPointerException for a
                // null MIME type; the same idiom recurs below.
                str.getClass();
                Intent type = new Intent("android.intent.action.GET_CONTENT").addCategory("android.intent.category.OPENABLE").setType(str);
                type.getClass();
                return type;
            }
            case 1: {
                String str2 = (String) obj;
                str2.getClass();
                // Same as type 0, but the picker may return several items.
                Intent intentPutExtra = new Intent("android.intent.action.GET_CONTENT").addCategory("android.intent.category.OPENABLE").setType(str2).putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                intentPutExtra.getClass();
                return intentPutExtra;
            }
            case 2: {
                String[] strArr = (String[]) obj;
                strArr.getClass();
                Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                        .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", strArr);
                intent.getClass();
                return intent;
            }
            case 3: {
                // A single permission is wrapped in a one-element array so it goes out in the same
                // request Intent as type 2.
                String[] strArr = new String[1];
                (strArr[0] = (String) obj).getClass();
                Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                        .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", strArr);
                intent.getClass();
                return intent;
            }
            case 4: {
                Intent intent = (Intent) obj;
                intent.getClass();
                return intent;
            }
            case 5: {
                Uri uri = (Uri) obj;
                uri.getClass();
                // Flags 1 and 2 grant read and write access to the output Uri, so the camera app
                // can write the photo there.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", uri).addFlags(1)
                        .addFlags(2);
                intent.getClass();
                return intent;
            }
            default: {
                IntentSenderRequest request = (IntentSenderRequest) obj;
                Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                Intent fillInIntent = request.getFillInIntent();
                if (fillInIntent != null) {
                    // The activity-options bundle is moved from the fill-in Intent onto the outer
                    // Intent and removed from the fill-in Intent, so it is carried only once.
                    Bundle bundleExtra = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    if (bundleExtra != null) {
                        intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra);
                        fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                        if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                            // rebuild the request without its fill-in intent
                            IntentSender intentSender = request.getIntentSender();
                            int flagsValues = request.getFlagsValues();
                            int flagsMask = request.getFlagsMask();
                            request = new IntentSenderRequest(intentSender, null, flagsMask, flagsValues);
                        }
                    }
                }
                intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request);
                // Logging runs only when FragmentManager logging is enabled at the verbose level,
                // 2.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "CreateIntent created the following intent: " + intent);
                }
                return intent;
            }
        }
    }

    @Override
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object obj) {
        int i = this.contractType;
        switch (i) {
            // Picking and capture never answer synchronously; the cast still rejects a null or
            // wrongly typed input first.
            case 0:
                ((String) obj).getClass();
                return null;
            case 1:
                ((String) obj).getClass();
                return null;
            case 2:
                String[] strArr = (String[]) obj;
                strArr.getClass();
                // Answers synchronously only when every permission is already granted; one missing
                // grant returns null, so the request is launched.
                if (strArr.length != 0) {
                    for (String str2 : strArr) {
                        if (ContextCompat.checkSelfPermission(context, str2) != 0) {
                            return null;
                        }
                    }
                    // Uses at least 16 buckets, and each permission maps to TRUE in request order.
                    int iD0 = kotlin.collections.MapsKt.mapCapacity(strArr.length);
                    if (iD0 < 16) {
                        iD0 = 16;
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap(iD0);
                    for (String str3 : strArr) {
                        linkedHashMap.put(str3, Boolean.TRUE);
                    }
                    return new ActivityResultContract.SynchronousResult(linkedHashMap);
                }
                // An empty array is answered at once with an empty map and never launches
                // anything.
                ActivityResultContract.SynchronousResult polymorphicDelegate = new ActivityResultContract.SynchronousResult(MapsKt.emptyMap());
                return polymorphicDelegate;
            case 3:
                String str4 = (String) obj;
                str4.getClass();
                // A granted permission is answered TRUE at once; otherwise null makes the request
                // launch.
                return ContextCompat.checkSelfPermission(context, str4) == 0 ? new ActivityResultContract.SynchronousResult(Boolean.TRUE) : null;
            case 5:
                ((Uri) obj).getClass();
                return null;
            default:
                // Type 4 and any other unlisted type use the base behaviour.
                return super.getSynchronousResult(context, obj);
        }
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        int i2 = this.contractType;
        int i3 = 0;
        switch (i2) {
            case 0:
                // -1 is RESULT_OK; any other code, such as a cancel, yields null.
                if (i != -1) {
                    intent = null;
                }
                if (intent == null) {
                    return null;
                }
                return intent.getData();
            case 1:
                if (i != -1) {
                    intent = null;
                }
                if (intent == null) {
                    return EmptyList.INSTANCE;
                }
                // A LinkedHashSet drops duplicate Uris while keeping order: the data Uri first,
                // then the clip items, so a Uri in both places is listed once.
                AbstractCollection linkedHashSet = new LinkedHashSet();
                Uri data = intent.getData();
                if (data != null) {
                    linkedHashSet.add(data);
                }
                ClipData clipData = intent.getClipData();
                // No data Uri and no clip data means nothing was chosen.
                if (clipData == null && linkedHashSet.isEmpty()) {
                    return EmptyList.INSTANCE;
                }
                if (clipData != null) {
                    int itemCount = clipData.getItemCount();
                    while (i3 < itemCount) {
                        Uri uri2 = clipData.getItemAt(i3).getUri();
                        if (uri2 != null) {
                            linkedHashSet.add(uri2);
                        }
                        i3++;
                    }
                }
                return new ArrayList(linkedHashSet);
            case 2:
                if (i != -1 || intent == null) {
                    return MapsKt.emptyMap();
                }
                String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                if (intArrayExtra == null || stringArrayExtra == null) {
                    return MapsKt.emptyMap();
                }
                // Grant code 0 means the permission was granted.
                ArrayList arrayList = new ArrayList(intArrayExtra.length);
                for (int i4 : intArrayExtra) {
                    arrayList.add(Boolean.valueOf(i4 == 0));
                }
                // Null names are dropped before zipping, and zip stops at the shorter list, so two
                // names with one result give a one-entry map.
                return MapsKt.toMap(CollectionsKt.zip(ArraysKt.filterNotNull(stringArrayExtra), arrayList));
            case 3:
                Boolean boolValueOf = Boolean.FALSE;
                if (intent == null || i != -1) {
                    return boolValueOf;
                }
                int[] intArrayExtra2 = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                // The result is true as soon as any grant result is 0; a missing array, or one
                // with no 0, gives false.
                if (intArrayExtra2 != null) {
                    int length = intArrayExtra2.length;
                    while (true) {
                        if (i3 < length) {
                            if (intArrayExtra2[i3] != 0) {
                                i3++;
                            } else {
                                i3 = 1;
                                break;
                            }
                        } else {
                            i3 = 0;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(i3 != 0);
            case 4:
                // Type 4 returns the raw code and Intent without parsing them.
                return new ActivityResult(i, intent);
            case 5:
                // Capture reports only whether the code was RESULT_OK; the photo itself is at the
                // Uri passed in.
                return Boolean.valueOf(i == -1);
            default:
                return new ActivityResult(i, intent);
        }
    }
}
