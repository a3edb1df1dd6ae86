/*
 * Shows a page's about section: email, phone, free-text info and three optional link values, all
 * passed in as fragment arguments. newInstance packs the six strings, onCreate unpacks them into
 * fields, and onCreateView binds them to views. A missing value is shown as "NA", or its link row
 * is hidden. Taps on the phone and email views go to ContactClickListener, which reads the text
 * these views display.
 */
package app.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding.PageAboutBinding;
import app.util.AppUtils;
import app.util.ViewFinder;

import com.zendavo.R;

public class PageAboutFragment extends Fragment {
    /**
     * Each field is null when its argument key is absent, and onCreateView treats null like an
     * empty value.
     */
    public String email, phone, facebook, twitter, instagram,info;

    /**
     * The argument keys must match those read in onCreate; the three link values are stored under
     * "fb", "twitter" and "insta".
     */
    public static PageAboutFragment newInstance(String email, String phone, String facebook, String twitter, String instagram,String info) {
        PageAboutFragment fragment = new PageAboutFragment();
        Bundle args = new Bundle();
        args.putString("email", email);
        args.putString("phone", phone);
        args.putString("fb", facebook);
        args.putString("twitter", twitter);
        args.putString("insta", instagram);
        args.putString("info", info);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in onCreateView. ContactClickListener reads the phone and email views through it, so it
     * must exist before any tap.
     */
    public PageAboutBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated against container without attaching, and the fragment framework
        // adds the returned root.
        View view = inflater.inflate(R.layout.fragment_page_about, container, false);
        // id always holds the view being looked up, so a failed lookup names that view. For
        // example, a layout lacking R.id.phone reports the phone id.
        int id = R.id.email;
        TextView emailView = (TextView) ViewFinder.findChildViewById(view, R.id.email);
        if (emailView != null) {
            id = R.id.fb_url;
            TextView fbUrl = (TextView) ViewFinder.findChildViewById(view, R.id.fb_url);
            if (fbUrl != null) {
                id = R.id.info;
                TextView infoView = (TextView) ViewFinder.findChildViewById(view, R.id.info);
                if (infoView != null) {
                    id = R.id.insta_url;
                    TextView instaUrl = (TextView) ViewFinder.findChildViewById(view, R.id.insta_url);
                    if (instaUrl != null) {
                        id = R.id.layout_fb;
                        LinearLayout layoutFb = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_fb);
                        if (layoutFb != null) {
                            id = R.id.layout_insta;
                            LinearLayout layoutInsta = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_insta);
                            if (layoutInsta != null) {
                                id = R.id.layout_twitter;
                                LinearLayout layoutTwitter = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_twitter);
                                if (layoutTwitter != null) {
                                    id = R.id.phone;
                                    TextView phoneView = (TextView) ViewFinder.findChildViewById(view, R.id.phone);
                                    if (phoneView != null) {
                                        id = R.id.twit;
                                        TextView twit = (TextView) ViewFinder.findChildViewById(view, R.id.twit);
                                        if (twit != null) {
                                            // The binding is built only after all nine lookups
                                            // succeed.
                                            binding = new PageAboutBinding((LinearLayout) view, emailView, fbUrl,
                                                    infoView, instaUrl, layoutFb, layoutInsta, layoutTwitter, phoneView, twit, 5);

                                            View root = binding.root();

                                            ((TextView) binding.email).setText(email);
                                            // A value counts as missing when it is null, empty or
                                            // the literal text "null"; in that case email, phone
                                            // and info show "NA".
                                            if (email == null || email.equals("null") || email.isEmpty()) {
                                                ((TextView) binding.email).setText("NA");
                                            }

                                            ((TextView) binding.phone).setText(phone);
                                            // Phone follows the same rule, so a phone of "" is
                                            // shown as "NA" rather than left blank.
                                            if (phone == null || phone.equals("null") || phone.isEmpty()) {
                                                ((TextView) binding.phone).setText("NA");
                                            }

                                            // Link values use the same missing test but hide their
                                            // whole row instead of showing "NA".
                                            if (facebook == null || facebook.equals("null") || facebook.isEmpty()) {
                                                binding.layoutFb.setVisibility(View.GONE);
                                            } else {
                                                // A present link is shown as raw text in its row.
                                                binding.layoutFb.setVisibility(View.VISIBLE);
                                                ((TextView) binding.fbUrl).setText(facebook);
                                            }

                                            if (twitter == null || twitter.equals("null") || twitter.isEmpty()) {
                                                binding.layoutTwitter.setVisibility(View.GONE);
                                            } else {
                                                binding.layoutTwitter.setVisibility(View.VISIBLE);
                                                ((TextView) binding.twit).setText(twitter);
                                            }

                                            if (instagram == null || instagram.equals("null") || instagram.isEmpty()) {
                                                binding.layoutInsta.setVisibility(View.GONE);
                                            } else {
                                                binding.layoutInsta.setVisibility(View.VISIBLE);
                                                ((TextView) binding.instaUrl).setText(instagram);
                                            }
                                            ((TextView) binding.info).setText(info);
                                            if (info == null || info.equals("null") || info.isEmpty()) {
                                                ((TextView) binding.info).setText("NA");
                                            }

                                            ((TextView) binding.phone).setOnClickListener(new ContactClickListener(this, 0));
                                            ((TextView) binding.email).setOnClickListener(new ContactClickListener(this, 1));

                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nine views is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, all six fields stay null, and onCreateView then shows "NA" and hides
        // all three link rows.
        if (getArguments() != null) {
            email = getArguments().getString("email");
            phone = getArguments().getString("phone");
            facebook = getArguments().getString("fb");
            twitter = getArguments().getString("twitter");
            instagram = getArguments().getString("insta");
            info = getArguments().getString("info");
            AppUtils.log("email="+email);
        }
    }


}
