// Stand-in for a class the shrinker merged from several small classes under this name; App builds
// only its kind 18, Universal Image Loader's MD5 disk-cache file-name generator (the library's
// Md5FileNameGenerator), and this hands the naming to that generator.
package com.google.android.gms.internal.measurement;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public final class c1_2 implements FileNameGenerator {
    public final int kind;
    public final Md5FileNameGenerator md5 = new Md5FileNameGenerator();

    public c1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public String generate(String imageUri) {
        return md5.generate(imageUri);
    }
}
