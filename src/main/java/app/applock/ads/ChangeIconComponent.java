package app.applock.ads;

/** ChangeIconActivity's injector interface (Hilt generates it); the activity component implements it. */
public interface ChangeIconComponent {
}
