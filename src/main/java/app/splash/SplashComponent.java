package app.splash;

/** SplashActivity's injector interface (Hilt generates it); the activity component implements it. */
public interface SplashComponent {
}
