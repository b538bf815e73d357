/*
 * Stand-in for the old support library's Fragment. ARouter's annotation processor (arouter-compiler
 * 1.5.2) looks this type up by name and stops without it; the app itself uses AndroidX's Fragment.
 */
package android.support.v4.app;

public class Fragment {
}
