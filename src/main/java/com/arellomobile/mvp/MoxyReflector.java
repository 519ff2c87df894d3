package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The registry moxy-compiler would generate: MvpProcessor asks it for the presenter binders of each
 * delegated class (and of each superclass), MvpPresenter for a new view state of each presenter, and
 * ViewCommands for the strategy instances. One line per class; a class with no entry gets no view
 * state or no binders.
 */
public final class MoxyReflector {

	private static final Map<Class<?>, ViewStateProvider> sViewStateProviders = new HashMap<>();
	private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
	private static final Map<Class<?>, Object> sStrategies = new HashMap<>();

	static {
		// presenter class -> its view-state provider

		// fragment class -> its presenter binders

		sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
		sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
		sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
		sStrategies.put(SkipStrategy.class, new SkipStrategy());
	}

	/** A new view state for a presenter of this class, or null if it has none. */
	public static Object getViewState(Class<?> presenterClass) {
		ViewStateProvider provider = sViewStateProviders.get(presenterClass);
		return provider == null ? null : provider.getViewState();
	}

	/** The binders of the presenter fields declared in this class, or null if it declares none. */
	public static List<Object> getPresenterBinders(Class<?> delegated) {
		return sPresenterBinders.get(delegated);
	}

	/** A shared instance of this strategy, or null to let Moxy create one. */
	public static Object getStrategy(Class<?> strategyClass) {
		return sStrategies.get(strategyClass);
	}
}
