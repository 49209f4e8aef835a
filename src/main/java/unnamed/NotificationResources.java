/*
 * An object with 88 final NotificationText fields, filled in constructor order and grouped by the
 * section comments. Equality is by reference: two instances are equal only when every field points
 * to the very same NotificationText object, and the check runs in declaration order. hashCode
 * feeds every field, in that same order, through HashUtil.mix. toString prints each value under
 * its constructor parameter name. Adding a field therefore means touching the constructor, equals,
 * hashCode and toString at matching positions.
 */
package unnamed;

public final class NotificationResources {
  // -- Social Messages -- //
  public final NotificationText a;
  /**
   * Holds the commentReceived argument, number 2 of 88.
   */
  public final NotificationText b;
  /**
   * Holds the commentLike argument, number 3 of 88.
   */
  public final NotificationText c;
  /**
   * Holds the commentReply argument, number 4 of 88.
   */
  public final NotificationText d;
  /**
   * Holds the commentSharedReport argument, number 5 of 88.
   */
  public final NotificationText e;
  /**
   * Holds the commentSharedDashboard argument, number 6 of 88.
   */
  public final NotificationText f;
  /**
   * Holds the commentAttachment argument, number 7 of 88.
   */
  public final NotificationText g;

  // -- Social Content -- //
  public final NotificationText h;
  /**
   * Holds the shareToGroup argument, number 9 of 88.
   */
  public final NotificationText i;
  /**
   * Holds the views argument, number 10 of 88.
   */
  public final NotificationText j;

  // -- Group Messages -- //
  public final NotificationText k;
  /**
   * Holds the groupRemoved argument, number 12 of 88.
   */
  public final NotificationText l;

  // -- Admin Messages -- //
  public final NotificationText m;
  /**
   * Holds the workspaceAdminRemoved argument, number 14 of 88.
   */
  public final NotificationText n;
  /**
   * Holds the orgAdminAdded argument, number 15 of 88.
   */
  public final NotificationText o;

  // -- User Roles -- //
  public final NotificationText p;
  /**
   * Holds the roleOrgAdmin argument, number 17 of 88.
   */
  public final NotificationText q;
  /**
   * Holds the roleUser argument, number 18 of 88.
   */
  public final NotificationText r;
  /**
   * Holds the roleViewer argument, number 19 of 88.
   */
  public final NotificationText s;

  // -- Manage User Messages -- //
  public final NotificationText t;
  /**
   * Holds the manageUserRoleChangeWorkspace argument, number 21 of 88.
   */
  public final NotificationText u;
  /**
   * Holds the manageUserRoleChangeWorkspaceCustom argument, number 22 of 88.
   */
  public final NotificationText v;
  /**
   * Holds the manageUserAddedOrg argument, number 23 of 88.
   */
  public final NotificationText w;
  /**
   * Holds the manageUserAddedWorkspaceCustom argument, number 24 of 88.
   */
  public final NotificationText x;
  /**
   * Holds the manageUserRemovedOrg argument, number 25 of 88.
   */
  public final NotificationText y;

  // -- Warning Messages -- //
  public final NotificationText z;
  /**
   * Holds the warningDataSync argument, number 27 of 88.
   */
  public final NotificationText A;
  /**
   * Holds the warningEmailSchedule argument, number 28 of 88.
   */
  public final NotificationText B;
  /**
   * Holds the warningStatusFailed argument, number 29 of 88.
   */
  public final NotificationText C;
  /**
   * Holds the warningStatusStopped argument, number 30 of 88.
   */
  public final NotificationText D;
  /**
   * Holds the warningSubject argument, number 31 of 88.
   */
  public final NotificationText E;
  /**
   * Holds the warningDataSyncFailureSuffix argument, number 32 of 88.
   */
  public final NotificationText F;
  /**
   * Holds the warningScheduleStopSuffix argument, number 33 of 88.
   */
  public final NotificationText G;
  /**
   * Holds the warningWebImportSuffix argument, number 34 of 88.
   */
  public final NotificationText H;
  /**
   * Holds the warningScheduleImportSuffix argument, number 35 of 88.
   */
  public final NotificationText I;
  /**
   * Holds the warningScheduleImportMessage argument, number 36 of 88.
   */
  public final NotificationText J;
  /**
   * Holds the warningDatabridgeName argument, number 37 of 88.
   */
  public final NotificationText K;
  /**
   * Holds the warningLastFailureTime argument, number 38 of 88.
   */
  public final NotificationText L;

  // -- Data Sync -- //
  public final NotificationText M;
  /**
   * Holds the dataSyncInitialFetchSuccess argument, number 40 of 88.
   */
  public final NotificationText N;
  /**
   * Holds the dataSyncFailure argument, number 41 of 88.
   */
  public final NotificationText O;
  /**
   * Holds the dataSyncDisabled argument, number 42 of 88.
   */
  public final NotificationText P;
  /**
   * Holds the dataSyncInitialFetchFailure argument, number 43 of 88.
   */
  public final NotificationText Q;
  /**
   * Holds the dataSyncHighlightCompleted argument, number 44 of 88.
   */
  public final NotificationText R;
  /**
   * Holds the dataSyncHighlightResumed argument, number 45 of 88.
   */
  public final NotificationText S;
  /**
   * Holds the dataSyncHighlightFailed argument, number 46 of 88.
   */
  public final NotificationText T;

  // -- Generic Payment -- //
  public final NotificationText U;
  /**
   * Holds the genericPaymentExpireMessage argument, number 48 of 88.
   */
  public final NotificationText V;
  /**
   * Holds the genericPaymentRenewReminderMessage argument, number 49 of 88.
   */
  public final NotificationText W;
  /**
   * Holds the genericPaymentRenewWarningMessage argument, number 50 of 88.
   */
  public final NotificationText X;
  /**
   * Holds the genericPaymentRenewFailHeader argument, number 51 of 88.
   */
  public final NotificationText Y;
  /**
   * Holds the genericPaymentRenewMessage argument, number 52 of 88.
   */
  public final NotificationText Z;
  /**
   * Holds the genericPaymentReminderHeader argument, number 53 of 88.
   */
  public final NotificationText a0;
  /**
   * Holds the genericPaymentReminderMessage argument, number 54 of 88.
   */
  public final NotificationText b0;
  /**
   * Holds the genericPaymentRenewOverdueHeader argument, number 55 of 88.
   */
  public final NotificationText c0;
  /**
   * Holds the genericPaymentRenewOverdueMessage argument, number 56 of 88.
   */
  public final NotificationText d0;
  /**
   * Holds the genericPaymentHighlight argument, number 57 of 88.
   */
  public final NotificationText e0;
  /**
   * Holds the genericPaymentRenewAssistanceHeader argument, number 58 of 88.
   */
  public final NotificationText f0;
  /**
   * Holds the genericPaymentRenewAssistanceMessage argument, number 59 of 88.
   */
  public final NotificationText g0;

  // -- Generic Misc. -- //
  public final NotificationText h0;
  /**
   * Holds the genericDatabridgeFailure argument, number 61 of 88.
   */
  public final NotificationText i0;
  /**
   * Holds the genericMigrationSuccessHeader argument, number 62 of 88.
   */
  public final NotificationText j0;
  /**
   * Holds the genericMigrationFailureHeader argument, number 63 of 88.
   */
  public final NotificationText k0;
  /**
   * Holds the genericMigrationFileDownloadHeader argument, number 64 of 88.
   */
  public final NotificationText l0;
  /**
   * Holds the genericMigrationExportFailedHeader argument, number 65 of 88.
   */
  public final NotificationText m0;
  /**
   * Holds the genericMigrationWorkspaceFailure argument, number 66 of 88.
   */
  public final NotificationText n0;
  /**
   * Holds the genericMigrationWorkspaceDeleted argument, number 67 of 88.
   */
  public final NotificationText o0;
  /**
   * Holds the genericMigrationFileDownloadMessage argument, number 68 of 88.
   */
  public final NotificationText p0;
  /**
   * Holds the genericMigrationImportCompleteBody argument, number 69 of 88.
   */
  public final NotificationText q0;
  /**
   * Holds the genericMigrationImportedWorkspacesCount argument, number 70 of 88.
   */
  public final NotificationText r0;
  /**
   * Holds the genericMigrationImportFailedBody argument, number 71 of 88.
   */
  public final NotificationText s0;
  /**
   * Holds the genericTemplateImportSuccessHeader argument, number 72 of 88.
   */
  public final NotificationText t0;
  /**
   * Holds the genericTemplateImportSuccessBody argument, number 73 of 88.
   */
  public final NotificationText u0;
  /**
   * Holds the genericTemplateImportedViewsCount argument, number 74 of 88.
   */
  public final NotificationText v0;
  /**
   * Holds the genericTemplateImportFailureHeader argument, number 75 of 88.
   */
  public final NotificationText w0;
  /**
   * Holds the genericTemplateImportFailureBody argument, number 76 of 88.
   */
  public final NotificationText x0;

  // -- Account Messages -- //
  public final NotificationText y0;
  /**
   * Holds the accountAddMultipleUsers argument, number 78 of 88.
   */
  public final NotificationText z0;
  /**
   * Holds the accountRemoveUser argument, number 79 of 88.
   */
  public final NotificationText A0;
  /**
   * Holds the accountRemoveMultipleUsers argument, number 80 of 88.
   */
  public final NotificationText B0;
  /**
   * Holds the accountProductName argument, number 81 of 88.
   */
  public final NotificationText C0;
  /**
   * Holds the accountInviteUser argument, number 82 of 88.
   */
  public final NotificationText D0;
  /**
   * Holds the accountInviteBody argument, number 83 of 88.
   */
  public final NotificationText E0;
  /**
   * Holds the accountTakeover argument, number 84 of 88.
   */
  public final NotificationText F0;
  /**
   * Holds the accountDeleteWorkspace argument, number 85 of 88.
   */
  public final NotificationText G0;
  /**
   * Holds the accountShareReminder argument, number 86 of 88.
   */
  public final NotificationText H0;

  // -- Generic Access -- //
  public final NotificationText I0;
  /**
   * Holds the genericUnavailable argument, the last of 88; hashCode calls its hashCode directly,
   * so it must not be null there.
   */
  public final NotificationText J0;

  /**
   * Takes 88 texts whose order matches the field order, a through J0, and stores each reference as
   * given. Nothing here rejects null, but a null a or J0 later makes hashCode throw
   * NullPointerException.
   */
  public NotificationResources(
      NotificationText commentMention,
      NotificationText commentReceived,
      NotificationText commentLike,
      NotificationText commentReply,
      NotificationText commentSharedReport,
      NotificationText commentSharedDashboard,
      NotificationText commentAttachment,
      NotificationText shareToYou,
      NotificationText shareToGroup,
      NotificationText views,
      NotificationText groupAdded,
      NotificationText groupRemoved,
      NotificationText workspaceAdminAdded,
      NotificationText workspaceAdminRemoved,
      NotificationText orgAdminAdded,
      NotificationText roleWorkspaceAdmin,
      NotificationText roleOrgAdmin,
      NotificationText roleUser,
      NotificationText roleViewer,
      NotificationText manageUserRoleChangeOrg,
      NotificationText manageUserRoleChangeWorkspace,
      NotificationText manageUserRoleChangeWorkspaceCustom,
      NotificationText manageUserAddedOrg,
      NotificationText manageUserAddedWorkspaceCustom,
      NotificationText manageUserRemovedOrg,
      NotificationText warningScheduleImport,
      NotificationText warningDataSync,
      NotificationText warningEmailSchedule,
      NotificationText warningStatusFailed,
      NotificationText warningStatusStopped,
      NotificationText warningSubject,
      NotificationText warningDataSyncFailureSuffix,
      NotificationText warningScheduleStopSuffix,
      NotificationText warningWebImportSuffix,
      NotificationText warningScheduleImportSuffix,
      NotificationText warningScheduleImportMessage,
      NotificationText warningDatabridgeName,
      NotificationText warningLastFailureTime,
      NotificationText dataSyncSuccess,
      NotificationText dataSyncInitialFetchSuccess,
      NotificationText dataSyncFailure,
      NotificationText dataSyncDisabled,
      NotificationText dataSyncInitialFetchFailure,
      NotificationText dataSyncHighlightCompleted,
      NotificationText dataSyncHighlightResumed,
      NotificationText dataSyncHighlightFailed,
      NotificationText genericPaymentCancelHeader,
      NotificationText genericPaymentExpireMessage,
      NotificationText genericPaymentRenewReminderMessage,
      NotificationText genericPaymentRenewWarningMessage,
      NotificationText genericPaymentRenewFailHeader,
      NotificationText genericPaymentRenewMessage,
      NotificationText genericPaymentReminderHeader,
      NotificationText genericPaymentReminderMessage,
      NotificationText genericPaymentRenewOverdueHeader,
      NotificationText genericPaymentRenewOverdueMessage,
      NotificationText genericPaymentHighlight,
      NotificationText genericPaymentRenewAssistanceHeader,
      NotificationText genericPaymentRenewAssistanceMessage,
      NotificationText genericDatabridgeSuccess,
      NotificationText genericDatabridgeFailure,
      NotificationText genericMigrationSuccessHeader,
      NotificationText genericMigrationFailureHeader,
      NotificationText genericMigrationFileDownloadHeader,
      NotificationText genericMigrationExportFailedHeader,
      NotificationText genericMigrationWorkspaceFailure,
      NotificationText genericMigrationWorkspaceDeleted,
      NotificationText genericMigrationFileDownloadMessage,
      NotificationText genericMigrationImportCompleteBody,
      NotificationText genericMigrationImportedWorkspacesCount,
      NotificationText genericMigrationImportFailedBody,
      NotificationText genericTemplateImportSuccessHeader,
      NotificationText genericTemplateImportSuccessBody,
      NotificationText genericTemplateImportedViewsCount,
      NotificationText genericTemplateImportFailureHeader,
      NotificationText genericTemplateImportFailureBody,
      NotificationText accountAddUser,
      NotificationText accountAddMultipleUsers,
      NotificationText accountRemoveUser,
      NotificationText accountRemoveMultipleUsers,
      NotificationText accountProductName,
      NotificationText accountInviteUser,
      NotificationText accountInviteBody,
      NotificationText accountTakeover,
      NotificationText accountDeleteWorkspace,
      NotificationText accountShareReminder,
      NotificationText requestAccess,
      NotificationText genericUnavailable) {
    // Assignments follow parameter order, so the Nth argument lands in the Nth declared field;
    // writing some targets with this and some without makes no difference.
    this.a = commentMention;
    this.b = commentReceived;
    this.c = commentLike;
    this.d = commentReply;
    this.e = commentSharedReport;
    f = commentSharedDashboard;
    this.g = commentAttachment;
    this.h = shareToYou;
    i = shareToGroup;
    this.j = views;
    this.k = groupAdded;
    this.l = groupRemoved;
    this.m = workspaceAdminAdded;
    this.n = workspaceAdminRemoved;
    o = orgAdminAdded;
    this.p = roleWorkspaceAdmin;
    this.q = roleOrgAdmin;
    this.r = roleUser;
    s = roleViewer;
    t = manageUserRoleChangeOrg;
    u = manageUserRoleChangeWorkspace;
    v = manageUserRoleChangeWorkspaceCustom;
    w = manageUserAddedOrg;
    x = manageUserAddedWorkspaceCustom;
    y = manageUserRemovedOrg;
    z = warningScheduleImport;
    A = warningDataSync;
    B = warningEmailSchedule;
    C = warningStatusFailed;
    D = warningStatusStopped;
    E = warningSubject;
    F = warningDataSyncFailureSuffix;
    G = warningScheduleStopSuffix;
    H = warningWebImportSuffix;
    I = warningScheduleImportSuffix;
    J = warningScheduleImportMessage;
    K = warningDatabridgeName;
    L = warningLastFailureTime;
    M = dataSyncSuccess;
    N = dataSyncInitialFetchSuccess;
    O = dataSyncFailure;
    P = dataSyncDisabled;
    Q = dataSyncInitialFetchFailure;
    R = dataSyncHighlightCompleted;
    S = dataSyncHighlightResumed;
    T = dataSyncHighlightFailed;
    U = genericPaymentCancelHeader;
    V = genericPaymentExpireMessage;
    W = genericPaymentRenewReminderMessage;
    X = genericPaymentRenewWarningMessage;
    Y = genericPaymentRenewFailHeader;
    Z = genericPaymentRenewMessage;
    a0 = genericPaymentReminderHeader;
    b0 = genericPaymentReminderMessage;
    c0 = genericPaymentRenewOverdueHeader;
    d0 = genericPaymentRenewOverdueMessage;
    e0 = genericPaymentHighlight;
    f0 = genericPaymentRenewAssistanceHeader;
    g0 = genericPaymentRenewAssistanceMessage;
    h0 = genericDatabridgeSuccess;
    i0 = genericDatabridgeFailure;
    j0 = genericMigrationSuccessHeader;
    k0 = genericMigrationFailureHeader;
    l0 = genericMigrationFileDownloadHeader;
    m0 = genericMigrationExportFailedHeader;
    n0 = genericMigrationWorkspaceFailure;
    o0 = genericMigrationWorkspaceDeleted;
    p0 = genericMigrationFileDownloadMessage;
    q0 = genericMigrationImportCompleteBody;
    r0 = genericMigrationImportedWorkspacesCount;
    s0 = genericMigrationImportFailedBody;
    t0 = genericTemplateImportSuccessHeader;
    u0 = genericTemplateImportSuccessBody;
    v0 = genericTemplateImportedViewsCount;
    w0 = genericTemplateImportFailureHeader;
    x0 = genericTemplateImportFailureBody;
    y0 = accountAddUser;
    z0 = accountAddMultipleUsers;
    A0 = accountRemoveUser;
    B0 = accountRemoveMultipleUsers;
    C0 = accountProductName;
    D0 = accountInviteUser;
    E0 = accountInviteBody;
    F0 = accountTakeover;
    G0 = accountDeleteWorkspace;
    H0 = accountShareReminder;
    I0 = requestAccess;
    J0 = genericUnavailable;
  }

  /**
   * Compares with != rather than equals, so two instances match only when every field refers to
   * the very same NotificationText object. Texts that are distinct objects but hold equal values
   * make the result false. Checks run in field order and stop at the first mismatch.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof NotificationResources)) return false;
    NotificationResources that = (NotificationResources) other;
    // a is checked first; it is also the field whose hashCode seeds hashCode, so a null here is
    // compared but never dereferenced.
    if (a != that.a) return false;
    if (b != that.b) return false;
    if (c != that.c) return false;
    if (d != that.d) return false;
    if (e != that.e) return false;
    if (f != that.f) return false;
    if (g != that.g) return false;
    if (h != that.h) return false;
    if (i != that.i) return false;
    if (j != that.j) return false;
    if (k != that.k) return false;
    if (l != that.l) return false;
    if (m != that.m) return false;
    if (n != that.n) return false;
    if (o != that.o) return false;
    if (p != that.p) return false;
    if (q != that.q) return false;
    if (r != that.r) return false;
    if (s != that.s) return false;
    if (t != that.t) return false;
    if (u != that.u) return false;
    if (v != that.v) return false;
    if (w != that.w) return false;
    if (x != that.x) return false;
    if (y != that.y) return false;
    if (z != that.z) return false;
    if (A != that.A) return false;
    if (B != that.B) return false;
    if (C != that.C) return false;
    if (D != that.D) return false;
    if (E != that.E) return false;
    if (F != that.F) return false;
    if (G != that.G) return false;
    if (H != that.H) return false;
    if (I != that.I) return false;
    if (J != that.J) return false;
    if (K != that.K) return false;
    if (L != that.L) return false;
    if (M != that.M) return false;
    if (N != that.N) return false;
    if (O != that.O) return false;
    if (P != that.P) return false;
    if (Q != that.Q) return false;
    if (R != that.R) return false;
    if (S != that.S) return false;
    if (T != that.T) return false;
    if (U != that.U) return false;
    if (V != that.V) return false;
    if (W != that.W) return false;
    if (X != that.X) return false;
    if (Y != that.Y) return false;
    if (Z != that.Z) return false;
    if (a0 != that.a0) return false;
    if (b0 != that.b0) return false;
    if (c0 != that.c0) return false;
    if (d0 != that.d0) return false;
    if (e0 != that.e0) return false;
    if (f0 != that.f0) return false;
    if (g0 != that.g0) return false;
    if (h0 != that.h0) return false;
    if (i0 != that.i0) return false;
    if (j0 != that.j0) return false;
    if (k0 != that.k0) return false;
    if (l0 != that.l0) return false;
    if (m0 != that.m0) return false;
    if (n0 != that.n0) return false;
    if (o0 != that.o0) return false;
    if (p0 != that.p0) return false;
    if (q0 != that.q0) return false;
    if (r0 != that.r0) return false;
    if (s0 != that.s0) return false;
    if (t0 != that.t0) return false;
    if (u0 != that.u0) return false;
    if (v0 != that.v0) return false;
    if (w0 != that.w0) return false;
    if (x0 != that.x0) return false;
    if (y0 != that.y0) return false;
    if (z0 != that.z0) return false;
    if (A0 != that.A0) return false;
    if (B0 != that.B0) return false;
    if (C0 != that.C0) return false;
    if (D0 != that.D0) return false;
    if (E0 != that.E0) return false;
    if (F0 != that.F0) return false;
    if (G0 != that.G0) return false;
    if (H0 != that.H0) return false;
    if (I0 != that.I0) return false;
    // Reaching this line means fields a through I0 were identical references, so J0 alone decides
    // the result.
    return J0 == that.J0;
  }

  /**
   * Seeds the hash with a's hash times 31, then passes b through I0 one at a time to HashUtil.mix
   * with factor 31, and finally adds J0's hash. Every field from a to J0 feeds the result exactly
   * once, in declaration order. Because a.hashCode() is called directly, a null a throws
   * NullPointerException.
   */
  @Override
  public final int hashCode() {
    int hash = a.hashCode() * 31;
    hash = HashUtil.mix(b, hash, 31);
    hash = HashUtil.mix(c, hash, 31);
    hash = HashUtil.mix(d, hash, 31);
    hash = HashUtil.mix(e, hash, 31);
    hash = HashUtil.mix(f, hash, 31);
    hash = HashUtil.mix(g, hash, 31);
    hash = HashUtil.mix(h, hash, 31);
    hash = HashUtil.mix(i, hash, 31);
    hash = HashUtil.mix(j, hash, 31);
    hash = HashUtil.mix(k, hash, 31);
    hash = HashUtil.mix(l, hash, 31);
    hash = HashUtil.mix(m, hash, 31);
    hash = HashUtil.mix(n, hash, 31);
    hash = HashUtil.mix(o, hash, 31);
    hash = HashUtil.mix(p, hash, 31);
    hash = HashUtil.mix(q, hash, 31);
    hash = HashUtil.mix(r, hash, 31);
    hash = HashUtil.mix(s, hash, 31);
    hash = HashUtil.mix(t, hash, 31);
    hash = HashUtil.mix(u, hash, 31);
    hash = HashUtil.mix(v, hash, 31);
    hash = HashUtil.mix(w, hash, 31);
    hash = HashUtil.mix(x, hash, 31);
    hash = HashUtil.mix(y, hash, 31);
    hash = HashUtil.mix(z, hash, 31);
    hash = HashUtil.mix(A, hash, 31);
    hash = HashUtil.mix(B, hash, 31);
    hash = HashUtil.mix(C, hash, 31);
    hash = HashUtil.mix(D, hash, 31);
    hash = HashUtil.mix(E, hash, 31);
    hash = HashUtil.mix(F, hash, 31);
    hash = HashUtil.mix(G, hash, 31);
    hash = HashUtil.mix(H, hash, 31);
    hash = HashUtil.mix(I, hash, 31);
    hash = HashUtil.mix(J, hash, 31);
    hash = HashUtil.mix(K, hash, 31);
    hash = HashUtil.mix(L, hash, 31);
    hash = HashUtil.mix(M, hash, 31);
    hash = HashUtil.mix(N, hash, 31);
    hash = HashUtil.mix(O, hash, 31);
    hash = HashUtil.mix(P, hash, 31);
    hash = HashUtil.mix(Q, hash, 31);
    hash = HashUtil.mix(R, hash, 31);
    hash = HashUtil.mix(S, hash, 31);
    hash = HashUtil.mix(T, hash, 31);
    hash = HashUtil.mix(U, hash, 31);
    hash = HashUtil.mix(V, hash, 31);
    hash = HashUtil.mix(W, hash, 31);
    hash = HashUtil.mix(X, hash, 31);
    hash = HashUtil.mix(Y, hash, 31);
    hash = HashUtil.mix(Z, hash, 31);
    hash = HashUtil.mix(a0, hash, 31);
    hash = HashUtil.mix(b0, hash, 31);
    hash = HashUtil.mix(c0, hash, 31);
    hash = HashUtil.mix(d0, hash, 31);
    hash = HashUtil.mix(e0, hash, 31);
    hash = HashUtil.mix(f0, hash, 31);
    hash = HashUtil.mix(g0, hash, 31);
    hash = HashUtil.mix(h0, hash, 31);
    hash = HashUtil.mix(i0, hash, 31);
    hash = HashUtil.mix(j0, hash, 31);
    hash = HashUtil.mix(k0, hash, 31);
    hash = HashUtil.mix(l0, hash, 31);
    hash = HashUtil.mix(m0, hash, 31);
    hash = HashUtil.mix(n0, hash, 31);
    hash = HashUtil.mix(o0, hash, 31);
    hash = HashUtil.mix(p0, hash, 31);
    hash = HashUtil.mix(q0, hash, 31);
    hash = HashUtil.mix(r0, hash, 31);
    hash = HashUtil.mix(s0, hash, 31);
    hash = HashUtil.mix(t0, hash, 31);
    hash = HashUtil.mix(u0, hash, 31);
    hash = HashUtil.mix(v0, hash, 31);
    hash = HashUtil.mix(w0, hash, 31);
    hash = HashUtil.mix(x0, hash, 31);
    hash = HashUtil.mix(y0, hash, 31);
    hash = HashUtil.mix(z0, hash, 31);
    hash = HashUtil.mix(A0, hash, 31);
    hash = HashUtil.mix(B0, hash, 31);
    hash = HashUtil.mix(C0, hash, 31);
    hash = HashUtil.mix(D0, hash, 31);
    hash = HashUtil.mix(E0, hash, 31);
    hash = HashUtil.mix(F0, hash, 31);
    hash = HashUtil.mix(G0, hash, 31);
    hash = HashUtil.mix(H0, hash, 31);
    hash = HashUtil.mix(I0, hash, 31);
    // J0 is added rather than passed to mix, so its hash enters the sum unscaled.
    return hash + J0.hashCode();
  }

  /**
   * Appends a and b by hand, then passes each HashUtil.appendFields call two fields, the label
   * text of the second field, and the label text of the field after it. I0 and J0 are appended
   * directly at the end. Labels are the constructor parameter names, not the one- and two-letter
   * field names, so a new field needs its label inserted at the matching spot in this chain.
   */
  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("ZDNotificationResources(commentMention=");
    builder.append(a);
    builder.append(", commentReceived=");
    builder.append(b);
    // The label for c is appended before the first helper call, so each appendFields call begins
    // with a value rather than a label.
    builder.append(", commentLike=");
    HashUtil.appendFields(builder, c, ", commentReply=", d, ", commentSharedReport=");
    HashUtil.appendFields(builder, e, ", commentSharedDashboard=", f, ", commentAttachment=");
    HashUtil.appendFields(builder, g, ", shareToYou=", h, ", shareToGroup=");
    HashUtil.appendFields(builder, i, ", views=", j, ", groupAdded=");
    HashUtil.appendFields(builder, k, ", groupRemoved=", l, ", workspaceAdminAdded=");
    HashUtil.appendFields(builder, m, ", workspaceAdminRemoved=", n, ", orgAdminAdded=");
    HashUtil.appendFields(builder, o, ", roleWorkspaceAdmin=", p, ", roleOrgAdmin=");
    HashUtil.appendFields(builder, q, ", roleUser=", r, ", roleViewer=");
    HashUtil.appendFields(builder, s, ", manageUserRoleChangeOrg=", t, ", manageUserRoleChangeWorkspace=");
    HashUtil.appendFields(builder, u, ", manageUserRoleChangeWorkspaceCustom=", v, ", manageUserAddedOrg=");
    HashUtil.appendFields(builder, w, ", manageUserAddedWorkspaceCustom=", x, ", manageUserRemovedOrg=");
    HashUtil.appendFields(builder, y, ", warningScheduleImport=", z, ", warningDataSync=");
    HashUtil.appendFields(builder, A, ", warningEmailSchedule=", B, ", warningStatusFailed=");
    HashUtil.appendFields(builder, C, ", warningStatusStopped=", D, ", warningSubject=");
    HashUtil.appendFields(builder, E, ", warningDataSyncFailureSuffix=", F, ", warningScheduleStopSuffix=");
    HashUtil.appendFields(builder, G, ", warningWebImportSuffix=", H, ", warningScheduleImportSuffix=");
    HashUtil.appendFields(builder, I, ", warningScheduleImportMessage=", J, ", warningDatabridgeName=");
    HashUtil.appendFields(builder, K, ", warningLastFailureTime=", L, ", dataSyncSuccess=");
    HashUtil.appendFields(builder, M, ", dataSyncInitialFetchSuccess=", N, ", dataSyncFailure=");
    HashUtil.appendFields(builder, O, ", dataSyncDisabled=", P, ", dataSyncInitialFetchFailure=");
    HashUtil.appendFields(builder, Q, ", dataSyncHighlightCompleted=", R, ", dataSyncHighlightResumed=");
    HashUtil.appendFields(builder, S, ", dataSyncHighlightFailed=", T, ", genericPaymentCancelHeader=");
    HashUtil.appendFields(builder, U, ", genericPaymentExpireMessage=", V, ", genericPaymentRenewReminderMessage=");
    HashUtil.appendFields(builder, W, ", genericPaymentRenewWarningMessage=", X, ", genericPaymentRenewFailHeader=");
    HashUtil.appendFields(builder, Y, ", genericPaymentRenewMessage=", Z, ", genericPaymentReminderHeader=");
    HashUtil.appendFields(builder, a0, ", genericPaymentReminderMessage=", b0, ", genericPaymentRenewOverdueHeader=");
    HashUtil.appendFields(builder, c0, ", genericPaymentRenewOverdueMessage=", d0, ", genericPaymentHighlight=");
    HashUtil.appendFields(builder, e0, ", genericPaymentRenewAssistanceHeader=", f0, ", genericPaymentRenewAssistanceMessage=");
    HashUtil.appendFields(builder, g0, ", genericDatabridgeSuccess=", h0, ", genericDatabridgeFailure=");
    HashUtil.appendFields(builder, i0, ", genericMigrationSuccessHeader=", j0, ", genericMigrationFailureHeader=");
    HashUtil.appendFields(builder, k0, ", genericMigrationFileDownloadHeader=", l0, ", genericMigrationExportFailedHeader=");
    HashUtil.appendFields(builder, m0, ", genericMigrationWorkspaceFailure=", n0, ", genericMigrationWorkspaceDeleted=");
    HashUtil.appendFields(builder, o0, ", genericMigrationFileDownloadMessage=", p0, ", genericMigrationImportCompleteBody=");
    HashUtil.appendFields(builder, q0, ", genericMigrationImportedWorkspacesCount=", r0, ", genericMigrationImportFailedBody=");
    HashUtil.appendFields(builder, s0, ", genericTemplateImportSuccessHeader=", t0, ", genericTemplateImportSuccessBody=");
    HashUtil.appendFields(builder, u0, ", genericTemplateImportedViewsCount=", v0, ", genericTemplateImportFailureHeader=");
    HashUtil.appendFields(builder, w0, ", genericTemplateImportFailureBody=", x0, ", accountAddUser=");
    HashUtil.appendFields(builder, y0, ", accountAddMultipleUsers=", z0, ", accountRemoveUser=");
    HashUtil.appendFields(builder, A0, ", accountRemoveMultipleUsers=", B0, ", accountProductName=");
    HashUtil.appendFields(builder, C0, ", accountInviteUser=", D0, ", accountInviteBody=");
    HashUtil.appendFields(builder, E0, ", accountTakeover=", F0, ", accountDeleteWorkspace=");
    HashUtil.appendFields(builder, G0, ", accountShareReminder=", H0, ", requestAccess=");
    // I0 and J0 sit outside the paired helper calls, and the closing parenthesis ends the text
    // opened by the builder's prefix.
    return builder.append(I0).append(", genericUnavailable=").append(J0).append(")").toString();
  }
}
