package app.di;

/** Dependency module of the singleton component; app.di4.BaseApplication creates one per component slot. */
public final class PaymentModule {}
