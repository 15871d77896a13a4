package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for Firestore's IgnoreExtraProperties annotation (the Firestore SDK isn't served
 * here). When a document is read into a class, fields with no matching property are skipped
 * either way; only classes without this annotation get a warning in the log for each one.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
