/*
 * Handles clicks for many screens through one View.OnClickListener; the type code fixed at
 * construction picks the branch, and target is the object that branch acts on. Some branches check
 * the page-creation contact form, toggle selection highlights in adapters or run the home drawer
 * menu. Others open activities for the tapped row of a list, or pass clicks to link previews, SDK
 * buttons, dialogs and popups. Row branches first turn the clicked view into an adapter position
 * with RequestUtils.getPosition and then read that adapter's items list at that index.
 */
package app.social;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import app.network.ApiUrls;
import app.network.UserSession;
import app.events.EventLogger;
import app.feed.CategoryAdapter;
import app.feed.FaqAdapter;
import app.feed.FeedAdapter;
import app.feed.MenuAdapter;
import app.feed.MixedListAdapter;
import app.feed.MultiTypeAdapter;
import app.feed.MultiViewAdapter;
import app.feed.SearchResultsAdapter;
import app.handlers.FeedbackMailClickListener;
import app.handlers.HomeBillingListener;
import app.handlers.HomeNavigationListener;
import app.util.RequestUtils;
import app.model.ChatMessage;
import app.model.CropItem;
import app.model.Group;
import app.model.NotificationItem;
import app.model.PostMedia;
import app.model.TaggedPerson;
import app.model.Ticket;
import app.popup.PopupHolder;
import app.shell.AlertDialogBuilder;
import app.util.AppUtils;

import com.zendavo.Activity.AskQuestionActivity;
import com.zendavo.Activity.BlogRequestActivity;
import com.zendavo.Activity.ChatActivity;
import com.zendavo.Activity.CreateGroupsGetStartedActivity;
import com.zendavo.Activity.CreatePageActivity;
import com.zendavo.Activity.CreatePageGetStartedActivity;
import com.zendavo.Activity.CreatePageStepHolder;
import com.zendavo.Activity.CropsInfoActivity;
import com.zendavo.Activity.CropsListActivity;
import com.zendavo.Activity.FAQActivity;
import com.zendavo.Activity.FullImageActivity;
import com.zendavo.Activity.GroupsPagesActivity;
import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.LegalActivity;
import com.zendavo.Activity.MyTicketsActivity;
import com.zendavo.Activity.NewPostActivity;
import com.zendavo.Activity.PostDetailsActivity;
import com.zendavo.Activity.SplashActivity;
import com.zendavo.Activity.SubscribeActivity;
import com.zendavo.Activity.TicketDetailsActivity;
import com.zendavo.Activity.UserProfileActivity2;
import com.zendavo.Activity.ViewGroupActivity;
import com.zendavo.Activity.ViewPageActivity;
import com.zendavo.R;
import com.zendavo.views.RichLinkView;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.share.internal.DeviceShareDialogFragment;
import com.google.android.gms.appinvite.PreviewActivity;
import com.google.android.gms.internal.ads.zzate;
import com.google.android.gms.internal.ads.zzcks;

import io.github.ponnamkarthik.richlinkpreview.RichLinkListener;

import java.lang.ref.Reference;
import java.util.HashSet;
import java.util.List;

/**
 * Each case casts target to one fixed class, for example type 7 needs a MixedListAdapter and type
 * 14 a MenuAdapter, so the caller must pair type and target to match. A mismatch throws
 * ClassCastException only when the view is clicked. Every type outside 0 to 28, negatives
 * included, falls to the default branch.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Both fields are final and set once in the constructor, so reading them into locals does
        // not change the branch taken.
        int type = this.type;
        Object target = this.target;
        switch (type) {
            // Checks the page contact form in the order website, email, phone. The first field
            // that fails gets an error and the click stops there, so nothing is saved and the
            // pager does not move.
            case 0:
                PageStep3Fragment fragment = (PageStep3Fragment) target;
                String website = fragment.binding.thirdInput.getText().toString();
                String email = fragment.binding.secondInput.getText().toString();
                String phone = fragment.binding.fourthInput.getText().toString();

                if (!website.isEmpty()) {
                    if (!website.startsWith("http")) {
                        website = "http://" + website;
                    }
                    if (!Patterns.WEB_URL.matcher(website).matches()) {
                        fragment.binding.thirdInput.setError(fragment.getString(R.string.enter_correct_website));
                        return;
                    }
                }

                // An empty email is allowed; only a non-empty email must match EMAIL_PATTERN.
                if (!email.isEmpty() && !PageStep3Fragment.EMAIL_PATTERN.matcher(email).matches()) {
                    fragment.binding.secondInput.setError(fragment.getString(R.string.enter_correct_email));
                    return;
                }

                // The phone passes when it is empty or exactly 10 characters long. For example a
                // 9-character entry gets the phone error, and the characters themselves are not
                // checked here.
                if (phone.isEmpty() || phone.length() == 10) {
                    androidx.appcompat.widget.f0_2 toolbar = fragment.toolbar;
                    // With no toolbar, the form passes but nothing is stored and the page does not
                    // change.
                    if (toolbar != null) {
                        String websiteUrl = fragment.binding.thirdInput.getText().toString();
                        String emailText = fragment.binding.secondInput.getText().toString();
                        String about = fragment.binding.firstInput.getText().toString();
                        // The toolbar's m is cast to CreatePageStepHolder to reach the hosting
                        // CreatePageActivity. The four values go into its formData map, and the
                        // pager moves to index 3, the fourth page.
                        CreatePageActivity page = ((CreatePageStepHolder) toolbar.m).page;
                        page.formData.put("email", emailText);
                        page.formData.put("website", websiteUrl);
                        page.formData.put("about", about);
                        page.formData.put("whatsapp", phone);
                        page.binding.viewPager.setCurrentItem(3);
                    }
                } else {
                    fragment.binding.fourthInput.setError(fragment.getString(R.string.enter_correct_phone));
                }
                break;
            // Opens the ask-question screen from the FAQ fragment's activity.
            case 1:
                androidx.fragment.app.Fragment hostFragment = (FaqFragment) target;
                androidx.fragment.app.FragmentActivity activity = hostFragment.getActivity();
                Intent intent = new Intent(activity, AskQuestionActivity.class);
                hostFragment.startActivity(intent);
                break;
            case 2:
                // Logged-in users start group creation with request code 1, so the result comes
                // back to this fragment's onActivityResult. Other users are sent to
                // SubscribeActivity with no result expected.
                if (UserSession.isLoggedIn()) {
                    hostFragment = (GroupsTabsFragment) target;
                    activity = hostFragment.getActivity();
                    Intent intent2 = new Intent(activity, CreateGroupsGetStartedActivity.class);
                    hostFragment.startActivityForResult(intent2, 1);
                } else {
                    hostFragment = (GroupsTabsFragment) target;
                    activity = hostFragment.getActivity();
                    Intent intent2 = new Intent(activity, SubscribeActivity.class);
                    hostFragment.startActivity(intent2);
                }
                break;
            // Reloads the question list on the QueriesFragment.
            case 3:
                QueriesFragment myQuestionsFragment = (QueriesFragment) target;
                int defaultIndex = QueriesFragment.defaultIndex;
                myQuestionsFragment.loadQuestions();
                break;
            // Same login split as the group branch, but for creating a page.
            case 4:
                if (UserSession.isLoggedIn()) {
                    hostFragment = (PagesFragment2) target;
                    activity = hostFragment.getActivity();
                    Intent intent2 = new Intent(activity, CreatePageGetStartedActivity.class);
                    hostFragment.startActivityForResult(intent2, 1);
                } else {
                    hostFragment = (PagesFragment2) target;
                    activity = hostFragment.getActivity();
                    Intent intent2 = new Intent(activity, SubscribeActivity.class);
                    hostFragment.startActivity(intent2);
                }
                break;
            // Opens the new-post screen from the feed fragment.
            case 5:
                hostFragment = (FeedFragment) target;
                activity = hostFragment.getActivity();
                intent = new Intent(activity, NewPostActivity.class);
                hostFragment.startActivity(intent);
                break;
            // finishAffinity finishes this activity and the ones below it in the task that share
            // its affinity.
            case 6:
                ((Activity)target).finishAffinity();
                break;
            // Marks the tapped row as selected. The whole list is redrawn so the row that was
            // selected before also redraws without its highlight.
            case 7:
                int position = RequestUtils.getPosition(view);
                MixedListAdapter mixedListAdapter = (MixedListAdapter) target;
                mixedListAdapter.selectedPosition = position;
                mixedListAdapter.notifyDataSetChanged();
                break;
            case 8:
                int position2 = RequestUtils.getPosition(view);
                CategoryAdapter categoryAdapter = (CategoryAdapter) target;
                categoryAdapter.selectedPosition = position2;
                categoryAdapter.notifyDataSetChanged();
                break;
            // The guard turns a stale position into a toast instead of an
            // IndexOutOfBoundsException. For example, position 5 with 5 items fails because 5 > 4.
            case 9:
                int position3 = RequestUtils.getPosition(view);
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) target;
                if(position3 > multiTypeAdapter.items.size()-1) {
                    AppUtils.showToast(((MultiTypeAdapter) target).context, "Please refresh page. Some error occured");
                    return;
                }

                // A logged-in user opens a chat with the row's userId and name; any other user
                // goes to the subscribe screen.
                if (UserSession.isLoggedIn()) {
                    Intent intent3 = new Intent(multiTypeAdapter.context, ChatActivity.class);
                    intent3.putExtra("profile_id", ((ChatMessage) multiTypeAdapter.items.get(position3)).userId);
                    intent3.putExtra("name", ((ChatMessage) multiTypeAdapter.items.get(position3)).name);
                    multiTypeAdapter.context.startActivity(intent3);
                    ((ChatMessage) multiTypeAdapter.items.get(position3)).unreadCount = 0;
                    multiTypeAdapter.notifyDataSetChanged();
                } else {
                    Intent intent4 = new Intent(multiTypeAdapter.context, SubscribeActivity.class);
                    multiTypeAdapter.context.startActivity(intent4);
                }
                break;
            case 10:
                int position4 = RequestUtils.getPosition(view);
                MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) target;
                if (position4 > multiTypeAdapter2.items.size() - 1) {
                    AppUtils.showToast(((MultiTypeAdapter) target).context, "Please refresh page. Some error occured");
                    return;
                }
                break;
            // Opens crop details with the item's id written through RequestUtils.putIdExtra under
            // "id", plus its name and image.
            case 11:
                int position5 = RequestUtils.getPosition(view);
                MultiViewAdapter multiViewAdapter = (MultiViewAdapter) target;
                CropItem cropItem = (CropItem) multiViewAdapter.items.get(position5);
                Intent intent5 = new Intent(multiViewAdapter.context, CropsInfoActivity.class);
                RequestUtils.putIdExtra(new StringBuilder(), cropItem.id, "", intent5, "id");
                intent5.putExtra("name", cropItem.name);
                intent5.putExtra("image", cropItem.image);
                multiViewAdapter.context.startActivity(intent5);
                break;
            case 12:
                int position6 = RequestUtils.getPosition(view);
                FaqAdapter faqAdapter = (FaqAdapter) target;
                // Same selection pattern as the mixed-list branch, applied to the FAQ list.
                faqAdapter.selectedPosition = position6;
                faqAdapter.notifyDataSetChanged();
                break;
            // Opens the tapped group; its id goes in under "id" through putIdExtra.
            case 13:
                int position7 = RequestUtils.getPosition(view);
                MultiTypeAdapter multiTypeAdapter3 = (MultiTypeAdapter) target;
                if(position7 > multiTypeAdapter3.items.size()-1) {
                    Toast.makeText(((MultiTypeAdapter) target).context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent6 = new Intent(multiTypeAdapter3.context, ViewGroupActivity.class);
                RequestUtils.putIdExtra(new StringBuilder(), ((Group) multiTypeAdapter3.items.get(position7)).id, "", intent6, "id");
                multiTypeAdapter3.context.startActivity(intent6);
                break;
            // Runs the home drawer menu, where the tapped row position picks the action. The
            // MenuAdapter's cachedBinding, cast to HomeBillingListener, supplies the HomeActivity.
            // When that is null the click does nothing, and the drawer stays open.
            case 14: {
                int position8 = RequestUtils.getPosition(view);
                HomeBillingListener homeBillingListener = (HomeBillingListener) ((MenuAdapter) target).cachedBinding;

                if (homeBillingListener != null) {
                    HomeActivity homeActivity = homeBillingListener.activity;
                    switch (position8) {
                        case 0: {
                            // Open the store listing, falling back to the web page when no store app is installed
                            try {
                                homeActivity.startActivity(homeActivity.marketIntent("market://details"));
                            } catch (ActivityNotFoundException e) {
                                homeActivity.startActivity(homeActivity.marketIntent("https://play.google.com/store/apps/details"));
                            }
                            break;
                        }
                        case 1: {
                            homeActivity.startActivity(new Intent(homeActivity, FAQActivity.class));
                            break;
                        }
                        case 2: {
                            // Reads the shared popup before it is replaced by the new one.
                            PopupWindow popupWindow = HomeActivity.popupWindow;
                            View inflate = homeActivity.getLayoutInflater().inflate(R.layout.popup_language, null);

                            // The new popup replaces the shared static reference, so a later
                            // reader of popupWindow gets this one.
                            HomeActivity.popupWindow = new PopupWindow(inflate, -1, -1);
                            HomeActivity.popupWindow.showAtLocation(inflate, 17, 0, 0);

                            RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.type_group);
                            View view2 = inflate.findViewById(R.id.view);
                            View view3 = inflate.findViewById(R.id.pop_layout);

                            // The view and pop_layout areas get separate HomeNavigationListener
                            // handlers, types 2 and 3.
                            view2.setOnClickListener(new HomeNavigationListener(homeActivity, 2));
                            view3.setOnClickListener(new HomeNavigationListener(homeActivity, 3));

                            // Pre-checks the radio button that matches the stored language code. A
                            // code not listed here leaves no button checked.
                            String language = UserSession.getLanguage();

                            switch (language) {
                                case "bn":
                                    radioGroup.check(R.id.bengali);
                                    break;
                                case "en":
                                    radioGroup.check(R.id.english);
                                    break;
                                case "gu":
                                    radioGroup.check(R.id.gujrati);
                                    break;
                                case "hi":
                                    radioGroup.check(R.id.hindi);
                                    break;
                                case "mr":
                                    radioGroup.check(R.id.marathi);
                                    break;
                                case "or":
                                    radioGroup.check(R.id.oriya);
                                    break;
                                case "pa":
                                    radioGroup.check(R.id.punjabi);
                                    break;
                                case "ta":
                                    radioGroup.check(R.id.tamil);
                                    break;
                                case "te":
                                    radioGroup.check(R.id.telugu);
                                    break;
                            }
                            ((TextView) inflate.findViewById(R.id.done)).setOnClickListener(new androidx.appcompat.widget.c_2(2, homeActivity, radioGroup));
                            break;
                        }
                        case 3: {
                            Intent intent8 = new Intent(homeActivity, LegalActivity.class);
                            intent8.putExtra("title", homeActivity.getString(R.string.privacy_policy));
                            intent8.putExtra("url", ApiUrls.PRIVACY_POLICY_URL);
                            homeActivity.startActivity(intent8);
                            break;
                        }
                        case 4: {
                            Intent intent7 = new Intent(homeActivity, LegalActivity.class);
                            intent7.putExtra("title", homeActivity.getString(R.string.terms_conditions));
                            intent7.putExtra("url", ApiUrls.termsUrl);
                            homeActivity.startActivity(intent7);
                            break;
                        }
                        case 5: {
                            // Builds the profile link from the stored "uid". If no uid is stored,
                            // the link ends with an empty id.
                            String str = "https://www.farmapp.example/profile.php?id=" + UserSession.prefs.getString("uid", "");
                            Intent intent9 = new Intent("android.intent.action.SEND");
                            intent9.setType("text/plain");
                            intent9.putExtra("android.intent.extra.SUBJECT", "");
                            intent9.putExtra("android.intent.extra.TEXT", str);
                            // The chooser lets the user pick which app shares the plain-text link.
                            homeActivity.startActivity(Intent.createChooser(intent9, "Share Using"));
                            break;
                        }
                        case 6: {
                            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(homeActivity);
                            alertDialogBuilder.setTitle(R.string.suggestion);
                            alertDialogBuilder.setMessage(R.string.do_you_have_any_suggestion_for_us);
                            // Both dialog buttons use FeedbackMailClickListener over the same
                            // HomeBillingListener; only the type code differs, 1 for mail and 0
                            // for no.
                            alertDialogBuilder.setPositiveButton(R.string.mail_us, new FeedbackMailClickListener(homeBillingListener, 1));
                            alertDialogBuilder.setNegativeButton("No", new FeedbackMailClickListener(homeBillingListener, 0));
                            alertDialogBuilder.setIcon(R.drawable.icon_info);
                            alertDialogBuilder.show();
                            break;
                        }
                        case 7: {
                            // commit writes the cleared preferences at once, before the splash
                            // screen starts and reads the session.
                            UserSession.prefs.edit().clear().commit();
                            Intent intent10 = new Intent(homeActivity, SplashActivity.class);
                            intent10.setFlags(268468224);
                            homeActivity.startActivity(intent10);
                            break;
                        }
                        case 8:
                        case 9:
                            // Rows 8 and 9 open the same screen; the "pages" extra is true only
                            // for row 9.
                            homeActivity.startActivity(new Intent(homeActivity, GroupsPagesActivity.class).putExtra("pages", position8 == 9));
                            break;
                        case 10:
                            homeActivity.startActivity(new Intent(homeActivity, CropsListActivity.class));
                            break;
                        case 11:
                            homeActivity.startActivity(new Intent(homeActivity, MyTicketsActivity.class));
                            break;
                        case 12:
                            homeActivity.startActivity(new Intent(homeActivity, BlogRequestActivity.class));
                            break;
                        default:
                            break;
                    }
                    ((DrawerLayout) homeActivity.binding.drawer).closeDrawers();
                    break;
                } else {
                    break;
                }
            }
            // Same selection pattern as type 7, on another MixedListAdapter.
            case 15:
                int position9 = RequestUtils.getPosition(view);
                MixedListAdapter mixedListAdapter2 = (MixedListAdapter) target;
                mixedListAdapter2.selectedPosition = position9;
                mixedListAdapter2.notifyDataSetChanged();
                break;
            // Opens the screen a notification points to. An unread item is first marked read on
            // the local copy and redrawn.
            case 16:
                int position10 = RequestUtils.getPosition(view);
                MultiViewAdapter multiViewAdapter2 = (MultiViewAdapter) target;
                NotificationItem notificationItem = (NotificationItem) multiViewAdapter2.items.get(position10);
                if (notificationItem.read == 0) {
                    notificationItem.read = 1;
                    multiViewAdapter2.notifyDataSetChanged();
                }
                // Types 1 and 2 open the post under "post_id". Control then falls into the chain
                // below, which matches neither type.
                if (notificationItem.type == 1 || notificationItem.type == 2) {
                    Intent intent11 = new Intent(multiViewAdapter2.context, PostDetailsActivity.class);
                    RequestUtils.putIdExtra(new StringBuilder(), notificationItem.sourceId, "", intent11, "post_id");
                    multiViewAdapter2.context.startActivity(intent11);
                }
                // Types 3 and 10 open a page, type 4 a profile, and types 5, 6 and 7 a group, each
                // by sourceId. Any other type is only marked read.
                int i = notificationItem.type;
                if (i == 3 || i == 10) {
                    Intent intent12 = new Intent(multiViewAdapter2.context, ViewPageActivity.class);
                    RequestUtils.putIdExtra(new StringBuilder(), notificationItem.sourceId, "", intent12, "id");
                    multiViewAdapter2.context.startActivity(intent12);
                    break;
                } else if (i == 4) {
                    Intent intent13 = new Intent(multiViewAdapter2.context, UserProfileActivity2.class);
                    RequestUtils.putIdExtra(new StringBuilder(), notificationItem.sourceId, "", intent13, "profile_id");
                    multiViewAdapter2.context.startActivity(intent13);
                    break;
                } else if (i == 5 || i == 6 || i == 7) {
                    Intent intent14 = new Intent(multiViewAdapter2.context, ViewGroupActivity.class);
                    RequestUtils.putIdExtra(new StringBuilder(), notificationItem.sourceId, "", intent14, "id");
                    multiViewAdapter2.context.startActivity(intent14);
                    break;
                }
                break;
            // Opens the full image only when the path, after trimming, is neither blank nor the
            // literal text "null". The URL joins IMAGE_BASE_URL with the untrimmed path.
            case 17:
                int position11 = RequestUtils.getPosition(view);
                MultiTypeAdapter multiTypeAdapter4 = (MultiTypeAdapter) target;
                String path = ((PostMedia) multiTypeAdapter4.items.get(position11)).path;
                if (!path.trim().equals("null") && !path.trim().isEmpty()) {
                    Intent intent15 = new Intent(multiTypeAdapter4.context, FullImageActivity.class);
                    intent15.putExtra("image_url", ApiUrls.IMAGE_BASE_URL + path);
                    multiTypeAdapter4.context.startActivity(intent15);
                    break;
                }
                break;
            // The adapter's pageSize value picks the screen: 0 opens a profile, 1 a page, 2 a
            // group. Any other value does nothing after the bounds check.
            case 18:
                int position12 = RequestUtils.getPosition(view);
                SearchResultsAdapter searchResultsAdapter = (SearchResultsAdapter) target;
                if(position12 > searchResultsAdapter.items.size()-1) {
                    AppUtils.showToast(((SearchResultsAdapter) target).context, "Please refresh page. Some error occured");
                    return;
                }
                List resultList = searchResultsAdapter.items;
                int mode = searchResultsAdapter.pageSize;
                if (mode == 0) {
                    Intent intent16 = new Intent(searchResultsAdapter.context, UserProfileActivity2.class);
                    intent16.putExtra("profile_id", ((TaggedPerson) resultList.get(position12)).id);
                    searchResultsAdapter.context.startActivity(intent16);
                    break;
                } else if (mode == 1) {
                    Intent intent17 = new Intent(searchResultsAdapter.context, ViewPageActivity.class);
                    intent17.putExtra("id", ((TaggedPerson) resultList.get(position12)).id);
                    searchResultsAdapter.context.startActivity(intent17);
                    break;
                } else if (mode == 2) {
                    Intent intent18 = new Intent(searchResultsAdapter.context, ViewGroupActivity.class);
                    intent18.putExtra("id", ((TaggedPerson) resultList.get(position12)).id);
                    searchResultsAdapter.context.startActivity(intent18);
                    break;
                }
                break;
            // Same as type 13, opening a group from another MultiTypeAdapter.
            case 19:
                int position13 = RequestUtils.getPosition(view);
                MultiTypeAdapter multiTypeAdapter5 = (MultiTypeAdapter) target;
                if(position13 > multiTypeAdapter5.items.size()-1) {
                    Toast.makeText(((MultiTypeAdapter) target).context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent19 = new Intent(multiTypeAdapter5.context, ViewGroupActivity.class);
                RequestUtils.putIdExtra(new StringBuilder(), ((Group) multiTypeAdapter5.items.get(position13)).id, "", intent19, "id");
                multiTypeAdapter5.context.startActivity(intent19);
                break;
            case 20:
                int position14 = RequestUtils.getPosition(view);
                FeedAdapter feedAdapter = (FeedAdapter) target;
                // A position past the last item shows a toast and stops before the cast to
                // TaggedPerson.
                if(position14 > feedAdapter.items.size()-1) {
                    AppUtils.showToast(((FeedAdapter) target).context, "Please refresh page. Some error occured");
                    return;
                } else {
                    TaggedPerson taggedPerson = (TaggedPerson) feedAdapter.items.get(position14);
                    // Flips the tag selection on the local item and redraws the list.
                    taggedPerson.selected = !taggedPerson.selected;
                    feedAdapter.notifyDataSetChanged();
                }
                break;
            // Opens ticket details with the ticket id under "id".
            case 21:
                int position15 = RequestUtils.getPosition(view);
                MultiViewAdapter multiViewAdapter3 = (MultiViewAdapter) target;
                Intent intent20 = new Intent(multiViewAdapter3.context, TicketDetailsActivity.class);
                intent20.putExtra("id", ((Ticket) multiViewAdapter3.items.get(position15)).id);
                multiViewAdapter3.context.startActivity(intent20);
                break;
            // When default clicks are disabled and a custom listener is set, the listener gets the
            // page metadata. In every other case the url opens with ACTION_VIEW in whatever app
            // handles it.
            case 22:
                RichLinkView richLinkView = (RichLinkView) target;
                if (!richLinkView.defaultClickEnabled) {
                    RichLinkListener richLinkListener = richLinkView.clickListener;
                    if (richLinkListener != null) {
                        richLinkListener.onClicked(view, richLinkView.metaData);
                        break;
                    } else {
                        Uri parse = Uri.parse(richLinkView.url);
                        richLinkView.context.startActivity(new Intent("android.intent.action.VIEW", parse));
                        break;
                    }
                } else {
                    Uri parse2 = Uri.parse(richLinkView.url);
                    richLinkView.context.startActivity(new Intent("android.intent.action.VIEW", parse2));
                    break;
                }
            // Logs an event with the button's m value through EventLogger, but only while
            // FacebookSdk auto-logging is enabled. The click is then passed on to o if it is set,
            // or else to n, so at most one of them runs.
            case 23:
                com.facebook.h_2 button = (com.facebook.h_2) target;
                Context context = button.getContext();
                int ignored = com.facebook.h_2.t;
                EventLogger eventLogger = new EventLogger(context, null);
                java.util.Set sdkFlags = com.facebook.FacebookSdk.getLoggingBehaviors();
                if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
                    eventLogger.logEvent(button.m, null);
                }
                View.OnClickListener onClickListener = button.o;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                } else {
                    View.OnClickListener onClickListener2 = button.n;
                    if (onClickListener2 != null) {
                        onClickListener2.onClick(view);
                    }
                }
                break;
            // Dismisses the device login dialog.
            case 24:
                ((DeviceAuthDialog) target).dismiss();
                break;
            // Removes the popup's scroll listener from the anchor view, but only if the reference
            // still holds that view. It then dismisses the popup when one exists.
            case 25:
                PopupHolder popupHolder = (PopupHolder) target;
                Reference reference = popupHolder.anchor;
                if (reference.get() != null) {
                    ((View) reference.get()).getViewTreeObserver().removeOnScrollChangedListener(popupHolder.scrollListener);
                }
                PopupWindow popupWindow2 = popupHolder.popup;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                    break;
                }
                break;
            // Dismisses the share fragment's z0 dialog.
            case 26:
                ((DeviceShareDialogFragment) target).z0.dismiss();
                break;
            // Closes the preview activity.
            case 27:
                ((PreviewActivity) target).finish();
                break;
            case 28:
                ((zzate) target).f(true);
                break;
            // Reached by every type not listed above, so target must fit the cast to zzcks.
            default:
                ((zzcks) target).i.zza();
                break;
        }
        return;
    }

    /**
     * The arguments come target first, then type, the reverse of the field order, and callers must
     * pass them that way round.
     */
    public ViewClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
