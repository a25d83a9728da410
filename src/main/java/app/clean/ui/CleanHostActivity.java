package app.clean.ui;

/**
 * The clean screens' host type, under the name half of their fragments test for; every clean
 * screen extends it, so it is a {@link BaseAdActivity} too and both tests reach the same host.
 */
public abstract class CleanHostActivity<P> extends BaseAdActivity<P> {
}
