/*
 * Adapts j45 callbacks to an o5 presenter, forwarding each of the four callbacks to its own
 * presenter method.
 */
package unnamed;

public final class ActionCallbackAdapter extends j45 {
   public final o5 presenter;

   public ActionCallbackAdapter(o5 presenter, l45 group) {
      this.presenter = presenter;
      this.a = group;
      this.b = false;
   }

   @Override
   public final void a() {
      this.presenter.t();
   }

   @Override
   public final void b() {
      this.presenter.u();
   }

   @Override
   public final void c(g45 event) {
      // c wraps the event in s70 before handing it on, while d drops its event and only calls w.
      s70 wrapped = new s70(event);
      this.presenter.v(wrapped);
   }

   @Override
   public final void d(g45 event) {
      this.presenter.w();
   }
}
