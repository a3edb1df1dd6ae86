// Stand-in for Glide's ResourceLoader (here under the name the app's code calls): turns a resource
// id into its android.resource Uri and loads that with the Uri loader.
package loader;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

import fetcher.DataFetcher;

public class ResourceIdLoader implements DataLoader {
    private final Resources resources;
    private final DataLoader uriLoader;

    public ResourceIdLoader(Resources resources, DataLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof Integer;
    }

    @Override
    public DataFetcher buildFetcher(Object model) {
        int id = (Integer) model;
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + resources.getResourcePackageName(id) + '/'
                + resources.getResourceTypeName(id) + '/'
                + resources.getResourceEntryName(id));
        return uriLoader.buildFetcher(uri);
    }
}
