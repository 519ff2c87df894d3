/*
 * Sets the presenter field of a ChatFragment from a provider each time injectMembers is called.
 */
package com.dalnonor.intouch.ui.authorized.chat;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
    /**
     * Queried anew on every injectMembers call, so whether fragments share a presenter depends on
     * what this provider returns.
     */
    private final Provider<ChatPresenter> presenterProvider;

    public ChatFragment_MembersInjector(Provider<ChatPresenter> presenterProvider2) {
        this.presenterProvider = presenterProvider2;
    }

    public static MembersInjector<ChatFragment> create(Provider<ChatPresenter> presenterProvider2) {
        return new ChatFragment_MembersInjector(presenterProvider2);
    }

    /**
     * Writes the field directly, so ChatFragment.presenter must be accessible from this package.
     * The annotation records which field it fills.
     */
    @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.chat.ChatFragment.presenter")
    public static void injectPresenter(ChatFragment instance, ChatPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(ChatFragment instance) {
        injectPresenter(instance, this.presenterProvider.get());
    }
}
