/*
 * Backs one set of Object-typed fields with two unrelated forms. The view constructor stores a
 * screen's views, including an AppBarLayout, CollapsingToolbarLayout, tabs and Toolbar. The
 * AppModule constructor fills the same fields with providers built from the module, each wrapped
 * by Memoizer.memoize. In the provider form each factory takes earlier fields as its Sources, so
 * the assignments run in dependency order, and two Forwarder placeholders let factories depend on
 * a provider whose real delegate is bound later. Callers must cast a field to whatever the
 * constructor they used stored there.
 */
package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.zendavo.views.AvatarView;
import com.google.android.gms.internal.ads.xg;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import common.PairedFactory;

import di.Forwarder;
import di.Memoizer;
import di.Source;

import domain.CompositeFactory;

import factories.FactoryConstants;
import factories.JoinedFactory;
import factories.LinkedFactory;

import graph.ServiceFactory;

import media.ImageUtils;

import okio.v_2;

import pages.AppModule;
import pages.ControllerFactory;
import pages.PageFormFragment;

import ui.ViewFinder;

import wiring.AssemblyFactory;

public final class MainComponent {
    public final Object root;
    public final Object aboutText;
    public final Object appBar;
    public final Object collapsingToolbar;
    public final Object coverImage;
    public final Object bioText;
    public final Object editImage;
    public final Object tabs;
    public final Object aboutLayout;
    public final Object contactLayout;
    public final Object detailsLayout;
    public final Object followersLayout;
    public final Object followingLayout;
    public final Object locationText;
    public final Object headerLayout;
    public final Object infoLayout;
    public final Object nameText;
    public final Object avatar;
    public final Object progressBar;
    public final Object followButton;
    public final Object postsLayout;
    public final Object postsText;
    public final Object toolbar;
    public final Object titleText;
    public final Object verifiedImage;
    public final Object statsLayout;
    public final Object emptyLayout;

    // Wires the dependency graph; in this form the fields hold memoized providers.
    public MainComponent(AppModule module) {
        this.root = module;
        // aboutText wraps the module and is the root Source of the graph. bioText, locationText,
        // titleText, appBar, nameText, avatar, followButton, toolbar and both Forwarder delegates
        // all draw on it, so it must be assigned before any of them.
        aboutText = new PageFormFragment(module);
        // Later lines pass on the memoized wrapper held in the field, not the raw factory, so
        // every consumer of bioText or locationText receives the same provider object.
        bioText = Memoizer.memoize(new LinkedFactory((Source) aboutText, 1, (Object) null));
        locationText = Memoizer.memoize(new PairedFactory((Source) aboutText, (Source) bioText, (Object) null));
        // postsText, coverImage, detailsLayout, emptyLayout and headerLayout come from static
        // factory constants and depend on no field, so only their position before first use
        // matters.
        postsText = Memoizer.memoize(ImageUtils.CACHE_FACTORY);
        titleText = Memoizer.memoize(new PairedFactory((Source) aboutText, (Source) postsText, 0));
        appBar = Memoizer.memoize(new xg(aboutText, 9));
        // collapsingToolbar starts as an unbound Forwarder because its real delegate needs
        // nameText, which is built near the end; editImage, tabs, followersLayout and others take
        // the Forwarder itself now. Reading a final field before it is assigned would not compile,
        // so without these placeholders the graph's cycles could not be written in one
        // constructor.
        collapsingToolbar = new Forwarder();
        coverImage = Memoizer.memoize(v_2.u);
        editImage = Memoizer.memoize(new CompositeFactory((Source) locationText, (Source) collapsingToolbar, (Source) postsText, (Source) coverImage));
        // verifiedImage is the second placeholder: tabs needs it, yet its delegate needs
        // statsLayout, which in turn needs tabs.
        verifiedImage = new Forwarder();
        tabs = Memoizer.memoize(new CompositeFactory((Source) locationText, (Source) collapsingToolbar, (Source) verifiedImage, (Source) postsText, 0));
        aboutLayout = Memoizer.memoize(new LinkedFactory((Source) locationText, 1, null));
        contactLayout = Memoizer.memoize(new LinkedFactory((Source) locationText, 1));
        detailsLayout = Memoizer.memoize(ImageUtils.DECODER_FACTORY);
        followersLayout = Memoizer.memoize(new ServiceFactory((Source) locationText, (Source) collapsingToolbar, (Source) editImage, (Source) coverImage, (Source) postsText, (Source) detailsLayout));
        followingLayout = Memoizer.memoize(new PairedFactory((Source) locationText, (Source) collapsingToolbar, null));
        infoLayout = Memoizer.memoize(new LinkedFactory((Source) collapsingToolbar, 1, 0));
        postsLayout = Memoizer.memoize(new CompositeFactory((Source) editImage, (Source) locationText, (Source) infoLayout, (Source) detailsLayout, null));
        statsLayout = Memoizer.memoize(new ControllerFactory((Source) editImage, (Source) collapsingToolbar, (Source) tabs, (Source) aboutLayout, (Source) contactLayout, (Source) followersLayout, (Source) followingLayout,
                (Source) postsLayout));
        emptyLayout = Memoizer.memoize(ViewFinder.SHARED_FACTORY);
        headerLayout = Memoizer.memoize(FactoryConstants.DEFAULT);
        // This delegate closes the cycle that runs from verifiedImage to this ControllerFactory,
        // then to statsLayout, then to tabs, and back to verifiedImage. It also takes
        // collapsingToolbar while that Forwarder is still unbound.
        Source verifiedImageDelegate = Memoizer.memoize(new ControllerFactory((Source) aboutText, (Source) editImage, (Source) statsLayout, (Source) collapsingToolbar, (Source) postsText,
                (Source) emptyLayout, (Source) coverImage, (Source) headerLayout, 0));
        // A forwarding provider may only be bound once.
        if (((Forwarder) verifiedImage).target != null) {
            throw new IllegalStateException();
        }
        ((Forwarder) verifiedImage).target = verifiedImageDelegate;
        // nameText can take verifiedImage because that Forwarder was bound just above, and the
        // collapsingToolbar delegate that follows needs nameText, which fixes this order.
        nameText = Memoizer.memoize(new ServiceFactory((Source) appBar, (Source) verifiedImage, (Source) postsText, (Source) aboutText, (Source) bioText, (Source) coverImage, 0));
        Source collapsingToolbarDelegate = Memoizer.memoize(new JoinedFactory((Source) aboutText, (Source) titleText, (Source) nameText, 1));
        // Same bind-once check as for verifiedImage: a second binding of collapsingToolbar throws
        // IllegalStateException instead of replacing the delegate.
        if (((Forwarder) collapsingToolbar).target != null) {
            throw new IllegalStateException();
        }
        ((Forwarder) collapsingToolbar).target = collapsingToolbarDelegate;
        // avatar is needed only by progressBar, and followButton then needs progressBar, so these
        // three must stay in this order.
        avatar = Memoizer.memoize(new LinkedFactory((Source) aboutText, 0, null));
        progressBar = Memoizer.memoize(new AssemblyFactory(locationText, collapsingToolbar, verifiedImage, avatar, editImage, postsText, emptyLayout, coverImage, detailsLayout, 8));
        followButton = Memoizer.memoize(new PairedFactory(8, progressBar, aboutText));
        toolbar = Memoizer.memoize(new PairedFactory((Source) aboutText, (Source) locationText));
    }

    /**
     * Holder form: each argument goes unchanged into the field of the same name, so here the
     * fields hold views and tabs holds a TabsBinding, and none of the provider wiring runs.
     */
    public MainComponent(FrameLayout root, TextView aboutText, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ImageView coverImage, TextView bioText,
            ImageView editImage, TabsBinding tabs, LinearLayout aboutLayout, LinearLayout contactLayout, LinearLayout detailsLayout, LinearLayout followersLayout, LinearLayout followingLayout,
            TextView locationText, RelativeLayout headerLayout, LinearLayout infoLayout, AppCompatTextView nameText, AvatarView avatar, ProgressBar progressBar, Button followButton,
            LinearLayout postsLayout, TextView postsText, Toolbar toolbar, TextView titleText, ImageView verifiedImage, LinearLayout statsLayout, LinearLayout emptyLayout) {
        this.root = root;
        this.aboutText = aboutText;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coverImage = coverImage;
        this.bioText = bioText;
        this.editImage = editImage;
        this.tabs = tabs;
        this.aboutLayout = aboutLayout;
        this.contactLayout = contactLayout;
        this.detailsLayout = detailsLayout;
        this.followersLayout = followersLayout;
        this.followingLayout = followingLayout;
        this.locationText = locationText;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.avatar = avatar;
        this.progressBar = progressBar;
        this.followButton = followButton;
        this.postsLayout = postsLayout;
        this.postsText = postsText;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.verifiedImage = verifiedImage;
        this.statsLayout = statsLayout;
        this.emptyLayout = emptyLayout;
    }
}
