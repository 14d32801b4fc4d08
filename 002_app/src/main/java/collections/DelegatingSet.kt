/*
 * Set wrapper over DelegatingCollection that also keeps its set as delegateSet.
 */
package collections

class DelegatingSet<E>(set: MutableSet<E>) : DelegatingCollection<E>(set), MutableSet<E> {
    var delegateSet: MutableSet<E> = set
}
