package d.b.c.l

/** Loader of the launch config; SplashActivity creates one per parse and calls none of its members. */
class ConfigLoader
