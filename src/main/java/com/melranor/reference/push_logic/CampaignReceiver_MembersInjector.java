/*
 * Fills CampaignReceiver's preferences field from a Dagger Provider of SharedPreferences. The
 * provider is stored once at construction. injectMembers and the static injectPreferences both
 * call get() at each injection, so every onReceive call that injects the receiver asks the
 * provider again.
 */
package com.melranor.reference.push_logic;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignReceiver_MembersInjector implements MembersInjector<CampaignReceiver> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CampaignReceiver_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CampaignReceiver> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new CampaignReceiver_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(CampaignReceiver instance) {
    // A null receiver is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPreferences(
      CampaignReceiver instance, Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
