package unnamed

/** An action the notification inbox's producer handles (load, refresh, delete, mark as read ...). */
interface ProcessAction
