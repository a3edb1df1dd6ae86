/*
 * A single class acts as many different callbacks: each constructor stores a kind code and a
 * target object, and each interface method casts the target to the type it expects, switching on
 * the kind where one method serves several screens. The network callbacks onSuccess and onFailure
 * update a chat, FAQ, post-details or page screen, while onRefresh reloads invites, requests,
 * followers, the home feed or pages. Font helpers pick the closest weight and italic match, load
 * the font through a temporary file, and record the family by native handle in a map target.
 * Because a kind only works with its own target type, a mismatched pair fails with
 * ClassCastException at the first cast.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.o1_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import k.g_2;
import k.i_2;
import k.j_2;
import k.p_2;
import k.r_2;

import com.zendavo.Activity.ChatActivity;
import com.zendavo.Activity.FAQActivity;
import com.zendavo.Activity.FeedPostImagesActivity;
import com.zendavo.Activity.InvitePageActivity;
import com.zendavo.Activity.NewPostActivity;
import com.zendavo.Activity.PostDetailsActivity;
import com.zendavo.Activity.RequestsActivity;
import com.zendavo.Activity.TagFollowersActivity;
import com.zendavo.Activity.ViewPageActivity;
import com.zendavo.R;

import app.social.PagesFragment;
import app.social.HomeFragment;

import app.feed.OnItemPositionListener;
import app.images.ImageClickListener;
import app.feed.FeedController;

import app.util.AppUtils;
import app.ui.ProgressHelper;
import app.network.ApiUrls;
import app.network.ResponseListener;
import app.model.ChatMessage2;
import model.FaqCategory;
import app.model.Post;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskDispatcher implements o1_2, androidx.appcompat.widget.q_2, l0.p_2, ResponseListener, SwipeRefreshLayout.OnRefreshListener,
        com.otpless.views.c_2, OnItemPositionListener, ImageClickListener, w2.a_2, b3.g_2, v3.a_2, h3.v_2, h3.f0_2 {
    /**
     * Chooses the branch in each switch; methods without a switch ignore it and rely only on the
     * target's runtime type.
     */
    public final int kind;
    /**
     * The object every callback acts on; its expected type depends on the kind and on which
     * interface method is invoked.
     */
    public final Object target;

    /**
     * Stores the pair without checking that the target suits the kind.
     */
    public TaskDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Accepts only strings starting with "data:image" whose header before the first comma ends in
     * ";base64"; for "data:image/png;base64,AAAA" the header is "data:image/png;base64" and only
     * the text after the comma is decoded. Malformed base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    public static ByteArrayInputStream decodeDataUrl(String str) {
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // 44 is the character code of ',', so this finds the header/payload separator.
        int indexOf = str.indexOf(44);
        if (indexOf == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        } else if (!str.substring(0, indexOf).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        } else {
            return new ByteArrayInputStream(Base64.decode(str.substring(indexOf + 1), 0));
        }
    }

    // Picks the item whose weight and italic flag best match the requested style.
    public static Object findClosest(Object[] items, int style, d0.l_2 extractor) {
        // Style bit 1 asks for bold (weight 700, otherwise 400) and bit 2 asks for italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object item : items) {
            // Weight distance is doubled and an italic mismatch adds only 1, so weight dominates.
            // For style 3, an upright 700 scores 1 while an italic 600 scores 200, so the upright
            // 700 wins. The strict comparison below keeps the earlier item on ties, and an empty
            // array returns null.
            int score = (Math.abs(extractor.k(item) - targetWeight) * 2) + (extractor.l(item) == italic ? 0 : 1);
            if (best == null || bestScore > score) {
                best = item;
                bestScore = score;
            }
        }
        return best;
    }

    @Override
    public final void b(p_2 menu, r_2 item) {
        // Finds the position of the submenu entry owning menu, then schedules a runnable 200 ms
        // later carrying the following entry, or null when menu is the last one.
        j_2 popup = (j_2) this.target;
        // A null token removes every pending callback on the handler, even when menu is not found
        // below and nothing new gets posted.
        popup.r.removeCallbacksAndMessages((Object) null);
        int index = 0;
        while (true) {
            if (index >= popup.t.size()) {
                index = -1;
                break;
            } else if (menu == ((i_2) popup.t.get(index)).b) {
                break;
            } else {
                index++;
            }
        }
        if (index == -1) {
            return;
        }
        index++;
        i_2 nextInfo = index < popup.t.size() ? (i_2) popup.t.get(index) : null;
        long uptimeMillis = SystemClock.uptimeMillis() + 200;
        // Posting with menu as the token lets e() cancel exactly this delayed action.
        popup.r.postAtTime(new g_2(this, nextInfo, item, menu, 0), (Object) menu, uptimeMillis);
    }

    @Override
    public final boolean c(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        // Returns true only when it actually closes the drawer; a closed drawer or lock mode 2,
        // DrawerLayout's locked-open mode, is left alone.
        if (!drawerLayout.isDrawerOpen(view) || drawerLayout.getDrawerLockMode(view) == 2) {
            return false;
        }
        drawerLayout.closeDrawer(view);
        return true;
    }

    @Override
    public final void onFailure() {
        // Kind 6 hides the chat progress bar, 9 hides the FAQ progress bar and 14 dismisses the
        // progress dialog.
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 6:
                ((ProgressBar) ((ChatActivity) obj).binding.progressBar).setVisibility(View.GONE);
                return;
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
            case 16:
            case 17:
            case 18:
            // Every other kind, including the listed ones, expects a ViewPageActivity target and
            // re-enables its like button so the user can retry.
            default:
                ((TextView) ((ViewPageActivity) obj).binding.likeButton).setEnabled(true);
                return;
            case 9:
                ((ProgressBar) ((FAQActivity) obj).binding.progressBar).setVisibility(View.GONE);
                return;
            case 14:
                ProgressHelper.dismiss();
                return;
        }
    }

    @Override
    public final void h(ga.a_2 response) {
        AppUtils.log("details=" + response.n);
    }

    @Override
    public final void onRefresh() {
        // Unlike onFailure, here kinds 10, 15, 16 and 18 each expect their own screen, and all
        // other kinds expect a PagesFragment.
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 10:
                InvitePageActivity invitePageActivity = (InvitePageActivity) obj;
                invitePageActivity.loadInvites();
                return;
            case 15:
                RequestsActivity requestsActivity = (RequestsActivity) obj;
                requestsActivity.loadRequests();
                return;
            case 16:
                TagFollowersActivity tagFollowersActivity = (TagFollowersActivity) obj;
                // The flag is set before loadFollowers runs, so the load sees it is a refresh.
                tagFollowersActivity.isRefresh = true;
                tagFollowersActivity.loadFollowers();
                return;
            case 18:
                HomeFragment homeFragment = (HomeFragment) obj;
                homeFragment.loadedOnce = true;
                // Marks the feed as loaded once and reloads starting from offset 0.
                homeFragment.loadFeed(0);
                return;
            default:
                PagesFragment pagesFragment = (PagesFragment) obj;
                // The loading flag is raised before fetchPages is called.
                pagesFragment.loading = true;
                pagesFragment.fetchPages();
                return;
        }
    }

    @Override
    public final Object k() {
        try {
            // Each call wraps a fresh SHA-256 digest, so instances are never shared; a missing
            // algorithm becomes an unchecked RuntimeException.
            return new f3.j_2(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Needs a ConcurrentHashMap target, which the int constructor makes for kinds other than 5 and
     * 29. Returns null when the family has no entries; otherwise it loads the closest entry's font
     * resource and, when the typeface is created, registers it under a key from the resources,
     * resource id and style.
     */
    public Typeface createTypeface(Context context, c0.d_2 family, Resources resources, int style) {
        long nativeInstance;
        androidx.appcompat.widget.f0_2 extractor = new androidx.appcompat.widget.f0_2(this, 1);
        c0.e_2 entry = (c0.e_2) findClosest(family.a, style, extractor);
        if (entry == null) {
            return null;
        }
        int resourceId = entry.f;
        String fileName = entry.a;
        Typeface typeface = d0.e_2.a.createFromResource(context, resources, resourceId, fileName, style);
        if (typeface != null) {
            String key = d0.e_2.b(resources, resourceId, style);
            d0.e_2.b.b(key, typeface);
        }
        if (typeface != null) {
            try {
                // Reads Typeface's private native_instance field by reflection; if the field is
                // missing or inaccessible the error is logged and the handle treated as 0, so the
                // typeface is still returned but the family is not recorded.
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number) declaredField.get(typeface)).longValue();
            } catch (NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativeInstance = 0;
            } catch (IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativeInstance = 0;
            }
        } else {
            nativeInstance = 0;
        }
        // Families are remembered by the typeface's native handle.
        if (nativeInstance != 0) {
            ((ConcurrentHashMap) this.target).put(Long.valueOf(nativeInstance), family);
        }
        return typeface;
    }

    public Typeface createFromUris(Context context, h0.f_2[] fonts, int style) {
        // An empty array returns null before selectBestEntry, which would otherwise return null
        // and fail on bestEntry.a.
        if (fonts.length < 1) {
            return null;
        }
        h0.f_2 bestEntry = selectBestEntry(style, fonts);
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(bestEntry.a);
            // The content at the chosen entry's URI is copied to a temporary file by
            // createFromStream; an IOException while opening yields null.
            return createFromStream(context, inputStream);
        } catch (IOException e) {
            return null;
        } finally {
            // The finally block closes the stream on every path out of the try.
            AppUtils.closeQuietly(inputStream);
        }
    }

    @Override
    public final void onImageClick(ImageView imageView) {
        // The view's tag must hold the item's decimal position; a missing tag throws
        // NullPointerException and a non-numeric one NumberFormatException.
        int position = Integer.parseInt(imageView.getTag().toString());
        FeedController feedAdapter2 = (FeedController) this.target;
        // The media list reaches the started activity through the static ApiUrls.postImages, not
        // through Intent extras, so it must be set before startActivity.
        ApiUrls.postImages = ((Post) feedAdapter2.items.get(position)).media;
        feedAdapter2.context.startActivity(new Intent(feedAdapter2.context, FeedPostImagesActivity.class));
    }

    public Typeface createFromStream(Context context, InputStream inputStream) {
        // Typeface.createFromFile needs a path, so the stream is first copied into a temporary
        // file.
        File tempFile = AppUtils.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            // A failed copy deletes the temporary file and yields null.
            if (!AppUtils.copyToFile(tempFile, inputStream)) {
                tempFile.delete();
                return null;
            }
            Typeface typeface = Typeface.createFromFile(tempFile.getPath());
            tempFile.delete();
            return typeface;
        } catch (RuntimeException e) {
        } catch (Throwable th) {
            tempFile.delete();
            throw th;
        }
        // Reached only after a RuntimeException from font creation, which is swallowed; the
        // temporary file is deleted on every path, and errors other than RuntimeException are
        // rethrown after deleting it.
        tempFile.delete();
        return null;
    }

    public Typeface createFromResource(Context context, Resources resources, int resourceId, String fileName, int style) {
        // Follows the same temporary-file pattern as createFromStream, but copies from a resource
        // id.
        File tempFile = AppUtils.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!AppUtils.copyResourceToFile(tempFile, resources, resourceId)) {
                tempFile.delete();
                return null;
            }
            Typeface typeface = Typeface.createFromFile(tempFile.getPath());
            tempFile.delete();
            return typeface;
        } catch (RuntimeException e) {
        } catch (Throwable th) {
            tempFile.delete();
            throw th;
        }
        // Reached only when font creation threw a RuntimeException; the temporary file is still
        // deleted.
        tempFile.delete();
        return null;
    }

    @Override
    public final void onItemPosition(int position) {
        NewPostActivity newPostActivity = (NewPostActivity) this.target;
        // Appends a space and the chosen hashtag to the text; with "hi" and "#tag" the text
        // becomes "hi #tag".
        newPostActivity.binding.postText.setText(newPostActivity.binding.postText.getText().toString() + " " + newPostActivity.hashtags.get(position));
        EditText editText = newPostActivity.binding.postText;
        // Moves the cursor to the end, position 7 in that example, so typing continues after the
        // hashtag.
        editText.setSelection(editText.getText().length());
    }

    @Override
    public final h3.u_2 t(h3.b0_2 factory) {
        // Kind 27 builds a loader from the Resources target and the factory's
        // Uri-to-AssetFileDescriptor loader; every other kind wraps this.
        switch (this.kind) {
            case 27:
                return new h3.z_2((Resources) this.target, factory.b(Uri.class, AssetFileDescriptor.class));
            default:
                return new h3.g0_2(this);
        }
    }

    @Override
    public final void onSuccess(String str) {
        JSONObject result;
        int kind = this.kind;
        int index = 0;
        Object obj = this.target;
        switch (kind) {
            // Chat history page: the status must equal "success" exactly, while the like and
            // delete branches compare case-insensitively.
            case 6:
                ((ProgressBar) ((ChatActivity) obj).binding.progressBar).setVisibility(View.GONE);
                try {
                    AppUtils.log("response=" + str);
                    JSONObject response = new JSONObject(str);
                    if (response.getString("status").equals("success")) {
                        JSONArray messages = response.getJSONArray("messages");
                        // An empty page means there is no older history, so reachedEnd is set.
                        if (messages.length() == 0) {
                            ((ChatActivity) obj).reachedEnd = true;
                        }
                        for (int i = 0; i < messages.length(); i++) {
                            JSONObject message = messages.getJSONObject(i);
                            ChatMessage2 chatMessage2 = new ChatMessage2();
                            chatMessage2.id = message.getInt("id");
                            chatMessage2.readStatus = message.getInt("read_status");
                            chatMessage2.sender = message.getString("sender");
                            // The receiver fields are read only to require them; a missing field
                            // throws JSONException and aborts the rest of the page.
                            message.getString("receiver");
                            chatMessage2.time = message.getString("time");
                            chatMessage2.messageType = message.getString("message_type");
                            chatMessage2.messageValue = message.getString("message_value");
                            chatMessage2.senderName = message.getString("sender_name");
                            chatMessage2.senderProfile = message.getString("sender_profile");
                            message.getString("receiver_name");
                            message.getString("receiver_profile");
                            // messageIds prevents duplicates when pages overlap. Each new message
                            // is inserted at index 0, so the list gets the array in reverse order:
                            // ids 50 then 49 give [49, 50, ...].
                            if (!((ChatActivity) obj).messageIds.contains(Integer.valueOf(chatMessage2.id))) {
                                ((ChatActivity) obj).messageIds.add(Integer.valueOf(chatMessage2.id));
                                ((ChatActivity) obj).messages.add(0, chatMessage2);
                                // oldestMessageId uses 0 as "unset" and keeps the smallest id
                                // seen, 49 in that example.
                                if (((ChatActivity) obj).oldestMessageId == 0 || ((ChatActivity) obj).oldestMessageId > chatMessage2.id) {
                                    ((ChatActivity) obj).oldestMessageId = chatMessage2.id;
                                }
                            }
                        }
                        boolean reachedEnd = ((ChatActivity) obj).reachedEnd;
                        ((ChatActivity) obj).adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    ((ChatActivity) obj).adapter.notifyDataSetChanged();
                    return;
                }
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
            case 16:
            case 17:
            case 18:
            default:
                ((TextView) ((ViewPageActivity) obj).binding.likeButton).setEnabled(true);
                try {
                    result = new JSONObject(str);
                    if (result.getString("status").equalsIgnoreCase("success")) {
                        ((ViewPageActivity) obj).page.following = result.getBoolean("liked");
                        ViewPageActivity.updateLikeState((ViewPageActivity) obj);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 9:
                ((ProgressBar) ((FAQActivity) obj).binding.progressBar).setVisibility(View.GONE);
                try {
                    AppUtils.log("response=" + str);
                    JSONObject response = new JSONObject(str);
                    if (response.getString("status").equals("success")) {
                        JSONArray categories = response.getJSONArray("categories");
                        ((FAQActivity) obj).categories.clear();
                        while (index < categories.length()) {
                            JSONObject category = categories.getJSONObject(index);
                            FaqCategory faqCategory = new FaqCategory();
                            faqCategory.id = category.getInt("id");
                            faqCategory.name = category.getString("name");
                            // selectedPosition becomes the index of the category matching
                            // selectedCategoryId; if none matches it keeps its earlier value.
                            if (faqCategory.id == ((FAQActivity) obj).selectedCategoryId) {
                                ((FAQActivity) obj).selectedPosition = index;
                            }
                            ((FAQActivity) obj).categories.add(faqCategory);
                            index++;
                        }
                        // The view pager is rebuilt only after the whole list parses; a
                        // JSONException midway leaves a partial list and no rebuild.
                        FAQActivity.setupViewPager((FAQActivity) obj, (ViewPager) ((FAQActivity) obj).binding.viewPager);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 14:
                ProgressHelper.dismiss();
                try {
                    // Deletion success shows a toast and closes the details screen; any other
                    // status shows the failure toast, and a parse error shows none.
                    if (new JSONObject(str).getString("status").equalsIgnoreCase("success")) {
                        AppUtils.showToast((PostDetailsActivity) obj, ((PostDetailsActivity) obj).getString(R.string.post_deleted));
                        ((PostDetailsActivity) obj).finish();
                        return;
                    }
                    AppUtils.showToast((PostDetailsActivity) obj, ((PostDetailsActivity) obj).getString(R.string.failed_to_delete_post));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Clears the entry's b and c fields and offers it to the Queue target, which the int
     * constructor makes for kind 29. The method is synchronized because ArrayDeque is not
     * thread-safe; a null entry throws NullPointerException.
     */
    public final synchronized void recycle(z2.d_2 entry) {
        entry.b = null;
        entry.c = null;
        ((Queue) this.target).offer(entry);
    }

    @Override
    public final ParcelFileDescriptor o() throws IOException {
        // The target is the wrapper built by the ParcelFileDescriptor constructor (kind 24).
        Object descriptor = ((androidx.appcompat.widget.f0_2) this.target).m;
        try {
            // The same descriptor is returned on every call and shares one file position, so it is
            // rewound to offset 0 first; an ErrnoException becomes IOException.
            Os.lseek(((ParcelFileDescriptor) descriptor).getFileDescriptor(), 0, OsConstants.SEEK_SET);
            return (ParcelFileDescriptor) descriptor;
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
    }

    @Override
    public final b3.e_2 a(Uri uri) {
        // Needs a ContentResolver target.
        return new b3.a_2((ContentResolver) this.target, uri, 0);
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e(p_2 menu, MenuItem menuItem) {
        ((j_2) this.target).r.removeCallbacksAndMessages(menu);
    }

    @Override
    public final e3.c_2 g() {
        // g() and i() both wrap the LayoutManager target and differ only in passing 0 or 1.
        return new e3.c_2((RecyclerView.LayoutManager) this.target, 0);
    }

    @Override
    public final e3.c_2 i() {
        return new e3.c_2((RecyclerView.LayoutManager) this.target, 1);
    }

    public TaskDispatcher(int i) {
        this.kind = i;
        // Kind 5 gets a main-thread Handler, kind 29 an empty ArrayDeque used by recycle, and any
        // other kind a ConcurrentHashMap used by createTypeface.
        if (i != 5) {
            if (i != 29) {
                this.target = new ConcurrentHashMap<>();
                return;
            }
            // Reads a static of u3.n_2 so that the class is initialized; the value is unused.
            char[] chars = u3.n_2.a;
            this.target = new ArrayDeque<>(0);
            return;
        }
        Looper mainLooper = Looper.getMainLooper();
        Handler handler;
        // API 28 and above provide Handler.createAsync; older releases reach the hidden (Looper,
        // Callback, boolean) constructor with async set to true.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = Handler.createAsync(mainLooper);
        } else {
            try {
                handler = (Handler) Handler.class
                        .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                        .newInstance(mainLooper, null, Boolean.TRUE);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                // If the constructor cannot be reached, this falls back to an ordinary Handler on
                // the main looper, which is not asynchronous.
                handler = new Handler(mainLooper);
            } catch (InvocationTargetException e) {
                // Exceptions thrown inside the constructor are rethrown unwrapped when unchecked;
                // any other cause is wrapped in RuntimeException.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
        }
        this.target = handler;
    }

    public TaskDispatcher(JSONArray jSONArray) {
        this.kind = 21;
        ArrayList arrayList = new ArrayList();
        // A null array gives an empty list, and elements that are not objects are skipped, so
        // [{"a":1}, 5, null] yields one entry.
        if (jSONArray != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject item = jSONArray.optJSONObject(i);
                if (item != null) {
                    arrayList.add(new n2.g_2(item));
                }
            }
        }
        this.target = arrayList;
    }

    public TaskDispatcher(ParcelFileDescriptor parcelFileDescriptor) {
        this.kind = 24;
        // The descriptor is kept inside a wrapper with tag 24, which o() reads and rewinds.
        this.target = new androidx.appcompat.widget.f0_2(parcelFileDescriptor, 24);
    }

    public h0.f_2 selectBestEntry(int style, h0.f_2[] fonts) {
        // Delegates to findClosest, so an empty array returns null and ties keep the first entry.
        return (h0.f_2) findClosest(fonts, style, new z1.f_2(this, 2));
    }
}
