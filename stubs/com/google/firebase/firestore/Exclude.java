package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for Firestore's Exclude annotation (the Firestore SDK isn't served here). The
 * stand-in's object mapper leaves out a property when its getter, its setter or a field of the
 * same name (of any visibility, compared ignoring case) carries this annotation, both when
 * writing an object and when reading one back.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Exclude {
}
