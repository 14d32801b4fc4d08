/*
 * Holds one filter condition as a mutable, parcelable triple of target field, comparison operation
 * and value string, which Moshi maps to the keys mTarget, mOperation and mValue.
 */
package cz.lorrolin.netmonster.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Definition of filter search
 */
@JsonClass(generateAdapter = true)
@Parcelize
public data class SearchRule(
  @Json(name = "mTarget") var _target: SearchField? = null,
  @Json(name = "mOperation") var operation: FilterOperation = FilterOperation.EQUALS,
  @Json(name = "mValue") var value: String? = ""
) : Parcelable {

  public fun getTargetValue(): SearchField? = _target

  /**
   * Read-only view of _target; getTargetValue returns the same value.
   */
  val target: SearchField?
    get() = _target

  /**
   * Sets the target; location targets always use [FilterOperation.LIKE].
   */
  public fun applyTarget(target: SearchField): SearchRule {
    this._target = target
    if (target == SearchField.LOCATION) {
      operation = FilterOperation.LIKE
    } else if (operation == FilterOperation.LIKE) {
      // Reached only for a non-location target whose operation is LIKE, such as when leaving
      // LOCATION. Any other operation is kept unchanged.
      operation = FilterOperation.EQUALS
    }

    // Returns this same mutated instance, not a copy, so calls can be chained.
    return this
  }

  /**
   * Equality and hashCode both cover all three fields, so equal rules produce equal hashes.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchRule) return false
    if (_target != other._target) return false
    if (operation != other.operation) return false
    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int {
    var result = _target?.hashCode() ?: 0
    result = 31 * result + operation.hashCode()
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SearchRule(_target=$_target, operation=$operation, value=$value)"
  }
}
