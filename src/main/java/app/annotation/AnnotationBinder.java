/*
 * Injects views by reflection: bind walks the activity's class chain and sets each IntField-marked
 * field to the view whose id is the annotation's value.
 */
package app.annotation;

import android.app.Activity;

import java.lang.reflect.Field;

/**
 * Fills the fields marked {@link IntField} with the activity's views of those ids; call it after
 * setContentView.
 */
public class AnnotationBinder {

    public static void bind(Activity activity) {
        // Stops before Activity, so Activity and its superclasses are never scanned, but fields
        // declared in each app subclass are.
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                IntField intField = field.getAnnotation(IntField.class);
                if (intField != null) {
                    try {
                        field.setAccessible(true);
                        field.set(activity, activity.findViewById(intField.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException("can't bind " + field, e);
                    }
                }
            }
        }
    }
}
