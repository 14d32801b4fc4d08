package app.api.result;

import app.gms.common.Feature;

import annotation.NonNull;

import meta.ClassAnnotation;

/**
 * Implemented by results that support feature checking.
 */
public interface FeatureHolder {

  /**
   * Lists the features this result supports; the return value is never null.
   */
  @NonNull
  @ClassAnnotation
  Feature[] getFeatures();
}
