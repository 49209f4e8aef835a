/*
 * Runnable that drives installation registration for a FirebaseInstallationsImpl, with key
 * choosing the work. Keys 0 and 1 both just call startRegistration. Any other key reads the
 * persisted installation entry and creates or re-registers it when its status or token calls for
 * that. It then writes the result back, records the ID once registered, and reports success or
 * error to the owner.
 */
package unnamed;

import java.io.IOException;

public final class FirebaseInstallationTask implements Runnable {
    public final int key;
    public final FirebaseInstallationsImpl owner;

    public FirebaseInstallationTask(FirebaseInstallationsImpl firebaseInstallationsImpl, int i) {
        this.key = i;
        this.owner = firebaseInstallationsImpl;
    }

    @Override
    public final void run() {
        PersistedInstallationEntry createFirebaseInstallation;
        switch (this.key) {
            case 0:
                FirebaseInstallationsImpl firebaseInstallationsImpl = this.owner;
                Object obj = FirebaseInstallationsImpl.LOCK;
                firebaseInstallationsImpl.startRegistration();
                return;
            case 1:
                FirebaseInstallationsImpl firebaseInstallationsImpl2 = this.owner;
                Object obj2 = FirebaseInstallationsImpl.LOCK;
                firebaseInstallationsImpl2.startRegistration();
                return;
            default:
                FirebaseInstallationsImpl firebaseInstallationsImpl3 = this.owner;
                Object obj3 = FirebaseInstallationsImpl.LOCK;
                firebaseInstallationsImpl3.getClass();
                Object obj4 = FirebaseInstallationsImpl.LOCK;
                // LOCK guards the persisted entry. The handle acquired from the app context is
                // released in finally, even if the read throws.
                synchronized (obj4) {
                    FirebaseAppContext firebaseAppContext = firebaseInstallationsImpl3.appContext;
                    firebaseAppContext.ensureInitialized();
                    GoogleSignInApi c = GoogleSignInApi.acquire(firebaseAppContext.context);
                    try {
                        createFirebaseInstallation = firebaseInstallationsImpl3.persistence.readEntry();
                    } finally {
                        if (c != null) {
                            c.release();
                        }
                    }
                }
                try {
                    // An errored or unregistered entry gets a new installation; any other entry is
                    // renewed only when its token is stale.
                    if (createFirebaseInstallation.registrationStatus == MigrationState.REGISTER_ERROR || createFirebaseInstallation.registrationStatus == MigrationState.UNREGISTERED) {
                        createFirebaseInstallation = firebaseInstallationsImpl3.createFirebaseInstallation(createFirebaseInstallation);
                    } else {
                        firebaseInstallationsImpl3.validator.getClass();
                        if (!TokenValidator.isTokenStale(createFirebaseInstallation)) {
                            // A fresh token needs no work, so the task ends without writing back
                            // or notifying the owner.
                            return;
                        } else {
                            createFirebaseInstallation = firebaseInstallationsImpl3.registerInstallation(createFirebaseInstallation);
                        }
                    }
                } catch (RegistrationException e) {
                    // A failed create or register is reported with the entry as it was before the
                    // call, and nothing is persisted.
                    firebaseInstallationsImpl3.handleRegistrationError(createFirebaseInstallation, e);
                    return;
                }
                // LOCK is held only around the earlier read and this write, not during the create
                // or register call between them.
                synchronized (obj4) {
                    FirebaseAppContext firebaseAppContext2 = firebaseInstallationsImpl3.appContext;
                    firebaseAppContext2.ensureInitialized();
                    GoogleSignInApi c2 = GoogleSignInApi.acquire(firebaseAppContext2.context);
                    try {
                        firebaseInstallationsImpl3.persistence.insertOrUpdate(createFirebaseInstallation);
                    } finally {
                        if (c2 != null) {
                            c2.release();
                        }
                    }
                }
                if (createFirebaseInstallation.registrationStatus == MigrationState.REGISTERED) {
                    String str = createFirebaseInstallation.firebaseInstallationId;
                    // The cached ID is guarded by the owner's own monitor, not by LOCK.
                    synchronized (firebaseInstallationsImpl3) {
                        firebaseInstallationsImpl3.installationId = str;
                    }
                }
                MigrationState migrationState = createFirebaseInstallation.registrationStatus;
                // REGISTER_ERROR, NOT_GENERATED and ATTEMPT_MIGRATION each end in
                // handleRegistrationError with its own exception. Every other status counts as
                // success.
                if (migrationState != MigrationState.REGISTER_ERROR) {
                    if (migrationState != MigrationState.NOT_GENERATED && migrationState != MigrationState.ATTEMPT_MIGRATION) {
                        firebaseInstallationsImpl3.handleRegistrationSuccess(createFirebaseInstallation);
                        return;
                    }
                    firebaseInstallationsImpl3.handleRegistrationError(createFirebaseInstallation, new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    return;
                }
                firebaseInstallationsImpl3.handleRegistrationError(createFirebaseInstallation, new RegistrationException());
                return;
        }
    }
}
