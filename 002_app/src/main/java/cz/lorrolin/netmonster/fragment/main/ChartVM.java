/*
 * Subclass of VisibilityViewModel that adds no fields or methods.
 */
package cz.lorrolin.netmonster.fragment.main;

import cz.lorrolin.netmonster.vm.VisibilityViewModel;

public class ChartVM extends VisibilityViewModel {
}
