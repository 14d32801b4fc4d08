/*
 * Receives profile updates from the Adapty SDK and passes each AdaptyProfile, with the repository
 * captured at construction, to PurchasesRepositoryImpl's static handleProfileUpdate.
 */
package cz.lorrolin.kotlin.repo;

import com.adapty.listeners.OnProfileUpdatedListener;
import com.adapty.models.AdaptyProfile;

public final class AdaptyProfileListener implements OnProfileUpdatedListener {
    public final PurchasesRepositoryImpl repository;

    public AdaptyProfileListener(PurchasesRepositoryImpl purchasesRepository) {
        this.repository = purchasesRepository;
    }

    public final void onProfileReceived(AdaptyProfile adaptyProfile) {
        PurchasesRepositoryImpl.handleProfileUpdate(this.repository, adaptyProfile);
    }
}
