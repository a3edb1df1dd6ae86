// Stand-in for the listener of the FadeInTextView library (believe.cht.fadeintextview), which is
// not served by Maven Central: told when the letters of a text start and finish fading in.
package believe.cht.fadeintextview;

public interface TextViewListener {
    void onTextStart();

    void onTextFinish();
}
