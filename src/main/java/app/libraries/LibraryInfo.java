/*
 * Builds a one-line description of library versions. The set given at construction is formatted
 * once, and describe appends whatever the holder's shared set contains at call time.
 */
package app.libraries;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Describes library versions as space-separated "name/version" pairs.
 */
public final class LibraryInfo {
    public final String librariesText;
    public final CallbackHolder holder;

    public LibraryInfo(@NonNull Set<LibraryVersion> libraryVersions, CallbackHolder holder) {
        // Later changes to the given set do not reach librariesText. holder must be a type 0
        // CallbackHolder, because describe casts its target to a Set.
        this.librariesText = formatLibraries(libraryVersions);
        this.holder = holder;
    }

    public static String formatLibraries(@NonNull Set<LibraryVersion> libraryVersions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = libraryVersions.iterator();
        // Joins pairs with single spaces in the set's iteration order: {a/1, b/2} gives "a/1 b/2",
        // and an empty set gives "".
        while (it.hasNext()) {
            final LibraryVersion library = it.next();
            sb.append(library.libraryName).append('/').append(library.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @NonNull
    public final String describe() {
        final Set<LibraryVersion> unmodifiable;
        synchronized ((Set<LibraryVersion>) holder.target) {
            unmodifiable = Collections.unmodifiableSet((Set<LibraryVersion>) holder.target);
        }
        // An empty holder set adds no trailing space. Otherwise "a/1" with a holder set of {b/2}
        // yields "a/1 b/2".
        if (unmodifiable.isEmpty()) {
            return librariesText;
        }
        return librariesText + " " + formatLibraries(holder.getUnmodifiableSet());
    }
}
